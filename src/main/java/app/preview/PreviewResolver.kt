/*
 * Chooses which viewer fragment shows a file URL. createPrimary turns the URL's extension into a
 * category code and passes that code through LoginTypeHelper.ordinal into
 * ResponseTypeMap.typeIndex. The resulting branch number picks an empty unit page, a video player,
 * a PDF or document viewer, or the error fragment that createSecondary builds. The document
 * branches first derive a local file path by stripping the web server's base URL, then choose
 * between local and remote viewing.
 */
package app.preview

import android.net.Uri
import app.config.AppConfig
import app.content.ContentLoaderFactory
import app.document.GoogleDocFragment as DocumentViewerFragment
import app.document.SetDocUrlAction as SetDocumentViewerUrl
import app.fileviewer.FileViewerViewModel
import app.dependency.toUrlOrNull
import app.pdf.PdfFragment
import app.pdf.PdfViewModel
import app.pdf.SetPdfUnitInfo
import app.playback.CoursePlayer
import app.playback.UnitVideoFragment
import helpers.LoginTypeHelper
import app.unit2.UnitFragment
import app.unit3.UnitEmptyFragment
import app.unit3.UnitViewModel
import app.util2.TextUtils2
import app.webserver.WebServer as LocalWebServerUrlFactory
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import app.fileviewer.SetFileDetailsAction
import viewer.error.ViewerErrorMessageFragment

/** Resolves a content URL into a viewer `Fragment`. */
class PreviewResolver(
    val webServer: LocalWebServerUrlFactory,
    val config: AppConfig
) : ContentLoaderFactory {

    override fun createPrimary(fileDetails: FileViewerViewModel.FileDetails): UnitFragment {
        val url = fileDetails.url
        // Takes the alphanumeric run after the last dot in the lowercased URL. For a URL ending in
        // report.pdf?page=2 that run is pdf, which gives 5. A URL ending in site.com/watch yields
        // com, which gives 7, and so does a null match.
        val extIdx = url.lowercase(Locale.ROOT)
            .let {
                TextUtils2.matchGroup(
                    it,
                    "\\.(?=[^.]*$)([A-Za-z0-9]+)",
                    1,
                    setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
                )
            }
            ?.lowercase(Locale.ROOT)
            .let { ext ->
                when (ext) {
                    "jpg", "png", "jpeg", "gif" -> 2     // image
                    "pdf" -> 5
                    "mp3", "wav", "wma", "aac", "aif", "aiff" -> 3
                    "mp4", "ogv", "flv", "webm", "ogg", "avi", "mov", "mpg", "mpeg", "wmv", "3gp" -> 4
                    "doc", "docx", "xls", "xlsx", "ppt", "pptx" -> 6
                    else -> 7
                }
            }
        // Unassigned typeIndex slots hold 0, which reaches the else branch and throws.
        return when (ResponseTypeMap.typeIndex[LoginTypeHelper.ordinal(extIdx)]) {
            1 -> UnitEmptyFragment.create(
                UnitViewModel.UnitInfo(
                    html = null, localFile = null, unitPathFile = null, serverBaseUrl = null, url = url.toUrlOrNull(), supportsDarkMode = false,
                )
            )
            2, 3 -> UnitVideoFragment.create(
                CoursePlayer.UnitInfo(
                    Uri.parse(url), null, false, null, null, false, false, false, "", null
                )
            )
            4, 5 -> {
                val localBase = config.localBasePath
                val rel = webServer.baseUrl
                val idx = url.indexOf(rel, 0, true)
                // The base URL is matched ignoring case; when it is absent, the whole URL is used
                // as the relative path.
                val relPath =
                    if (idx < 0) url else url.removeRange(idx, idx + rel.length)
                // Plus signs become %2B so that decoding keeps them instead of turning them into
                // spaces, e.g. a%20b+c.pdf decodes to a b+c.pdf. A malformed escape makes decode
                // throw, and the undecoded path is used instead.
                val absolute = runCatching {
                    URLDecoder.decode((localBase + relPath).replace("+", "%2B"), "utf-8")
                }.getOrNull() ?: localBase + relPath
                if (webServer.isLocalUrl(url)) {
                    // Only branch 4 has a local viewer; a local URL that reached branch 5 gets the
                    // error fragment.
                    when (ResponseTypeMap.typeIndex[LoginTypeHelper.ordinal(extIdx)]) {
                        4 -> PdfFragment().apply {
                            onCreateAction = SetPdfUnitInfo(this, PdfViewModel.UnitInfo(absolute))
                        }
                        else -> createSecondary(fileDetails)
                    }
                } else {
                    // Remote files are shown through the Google Docs viewer, with the whole
                    // original URL encoded as its url parameter; if the viewer URL cannot be
                    // parsed, the error fragment is used.
                    val encoded = URLEncoder.encode(url, "utf-8")
                    val gviewUrl = "https://docs.google.com/gview?embedded=true&url=$encoded".toUrlOrNull()

                    if (gviewUrl != null) {
                        DocumentViewerFragment().apply {
                            onCreateAction =
                                SetDocumentViewerUrl(this, gviewUrl)
                        }
                    } else {
                        createSecondary(fileDetails)
                    }
                }
            }
            6 -> UnitEmptyFragment.create(
                UnitViewModel.UnitInfo(
                    html = null, localFile = null, unitPathFile = null, serverBaseUrl = null, url = url.toUrlOrNull(), supportsDarkMode = false,
                )
            )
            7 -> return createSecondary(fileDetails)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Error fragment that carries the file details; used for code 7, for local files in branch 5,
     * and when no viewer URL can be built.
     */
    override fun createSecondary(fileDetails: FileViewerViewModel.FileDetails) =
        ViewerErrorMessageFragment().apply {
            onCreateAction = SetFileDetailsAction(this, fileDetails)
        }

    object ResponseTypeMap {

        /**
         * Sized by the helper's value count; only seven slots are assigned, and the rest stay 0.
         */
        val typeIndex: IntArray = IntArray(LoginTypeHelper.valuesOf(7).size).apply {
            //   1 -> UnitEmptyFragment.create()
            this[LoginTypeHelper.ordinal(1)] = 1
            //   2 -> UnitVideoFragment.factory.create()
            this[LoginTypeHelper.ordinal(3)] = 2
            //   3 -> UnitVideoFragment.factory.create()
            this[LoginTypeHelper.ordinal(4)] = 3
            //   4 -> PdfFragment or document viewer
            this[LoginTypeHelper.ordinal(5)] = 4
            //   5 -> document viewer
            this[LoginTypeHelper.ordinal(6)] = 5
            //   6 -> UnitEmptyFragment.create()
            this[LoginTypeHelper.ordinal(2)] = 6
            //   7 -> createSecondary(fileDetails)
            this[LoginTypeHelper.ordinal(7)] = 7
        }
    }
}
