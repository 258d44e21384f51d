/*
 * Turns a course item, its lesson and its download record into the fragment that shows that unit,
 * or into a message fragment that says why the unit can't be shown. createContent is the main
 * path. It returns a message when the lesson or download is missing, then handles web-hosted
 * activities, then branches on the type ActivityClassifier gives the lesson. Each branch builds a
 * UnitInfo from lesson settings, the downloaded file and a local web server URL. Most fragments
 * receive their data through an onCreateAction set before they are returned. The other
 * SheetFactory overrides each wrap one string resource, and access failures, including API error
 * codes mapped in createInput, all go through createButtonGroup.
 */
package app.unit.media

import android.content.Context
import android.net.Uri
import listeners.ThreadFormatter as UnitAccessStatusHelper
import app.activity2.ActivityClassifier
import app.assignment.AssignmentContentViewModel
import app.assignment.AssignmentFragment
import app.assignment.UnitInfoAssigner
import app.auth.SessionSource
import app.content2.SupportedUnitTypes
import app.course4.CourseItem
import app.dependency.AppUtils
import app.document.GoogleDocFragment
import app.document.SetDocUrlAction
import app.error2.ApiErrorCode
import app.ilt.IltUnitFragment
import app.ilt.SessionListPresenter
import app.ilt.SessionSelectionAction
import app.lms.model.AccessState
import app.lms.model.AccessState.AccessDeniedExpired as AccessCancelled
import app.lms.model.AccessState.AccessDeniedLocked as AccessDenied
import app.lms.model.AccessState.AccessDeniedDelayedAvailability
import app.lms.model.AccessState.AccessDeniedPrerequisitesRule
import app.lms.model.AccessState.CourseAccessExpired as AccessExpired
import app.lms.model.AccessState.AccessLocked
import app.lms.model.AccessState.AccessDeniedHidden as AccessMissingPrerequisites
import app.lms.model.AccessState.AccessDeniedUnavailable as AccessNotActive
import app.lms.model.AccessState.CourseAccessPendingStart as AccessPendingStart
import app.lms.model.AccessState.AccessUnpublished
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.lms.model.DownloadState
import app.lms.model.InteractionType
import app.lms.model.Lesson
import app.migration.MigrationEngine
import app.pdf.PdfFragment
import app.pdf.PdfViewModel
import app.pdf.SetPdfUnitInfo
import app.playback.CoursePlayer
import app.playback.UnitVideoFragment
import app.analytics.AnalyticsTracker as JsonSerialization
import app.sheet.api.SheetFactory
import app.test.UnitAssigner
import app.test.UnitTestBeginEndFragment
import app.unit2.BaseUnitFragment
import app.unit2.UnitFragment
import app.unit3.UnitEmptyFragment
import app.unit3.UnitViewModel
import app.unitinfo.UnitInfoMessageFragment
import app.util2.FileHelper
import app.util2.TextUtils2
import attempt.courseSettings
import app.webserver.WebServer
import com.ixnolor.android.application.R
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsEntryJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsJson
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import ui.scorm.ScormFragment
import ui.scorm.ScormWebPresenter
import ui.scorm.ViewModelSetup
import youtube.SetUnitInfoAction
import youtube.UnitYoutubeFragment
import youtube.UnitYoutubeViewModel

/**
 * context supplies message strings, jsonSerialization parses the Vimeo subtitle JSON, fileUtil
 * resolves download paths to a Uri or File, webServer gives a URL per course and lesson,
 * unitAccessStatusHelper formats access messages, and profileUseCase supplies the display domain.
 */
class UnitViewFactory(
    private val context: Context,
    private val jsonSerialization: JsonSerialization,
    private val fileUtil: FileHelper,
    private val webServer: WebServer,
    private val unitAccessStatusHelper: UnitAccessStatusHelper,
    private val profileUseCase: SessionSource,
) : SheetFactory {

    /**
     * Shows the unit_error_not_found_on_server message; the other single-message overrides below
     * follow the same pattern with their own resource.
     */
    override fun createHeader(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_not_found_on_server))

    override fun createContent(
        item: CourseItem,
        lesson: Lesson?,
        download: DownloadState?
    ): BaseUnitFragment {
        // Nearly every branch below reads both values, so if either is null the unit gets the
        // could-not-download message from createDivider.
        if (lesson == null || download == null) {
            return createDivider()
        }

        // Lessons that pass MigrationEngine.isValidUrl are handled here as web content and never
        // reach the type switch below, so their downloaded files are never read.
        if (MigrationEngine.isValidUrl(lesson)) {
            // Web content activity

            val contentTypeId = ActivityClassifier.getActivityType(lesson)
            // A missing renderedText becomes an empty string, which URL rejects. runCatching
            // therefore maps both malformed and absent addresses to null, and either one yields
            // the compatibility-mode message.
            if (contentTypeId == ContentType.scorm) {
                // Compatibility Mode SCORM
                val url = runCatching { URL(lesson.rules?.renderedText ?: "") }.getOrNull()
                    ?: return UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_compatibility_mode_url))

                // unitFile stays null because the content is loaded from the remote URL.
                // autoComplete is true here but false for downloaded SCORM packages.
                val unitInfo = ScormWebPresenter.UnitInfo(
                    unitFile = null,
                    serverUrl = url,
                    courseId = item.id,
                    unitContent = lesson.details?.details,
                    autoComplete = true
                )

                // The same UnitInfo object is set on the fragment and also passed to the
                // ViewModelSetup action the fragment runs on creation.
                val fragment = ScormFragment()
                fragment.unitInfo = unitInfo
                fragment.onCreateAction = ViewModelSetup(fragment, unitInfo)
                return fragment
            }

            // Every other web activity opens the rendered rule text as a plain URL, with no local
            // file or HTML, along with whether SupportedUnitTypes accepts the lesson.
            val formattedUrl = AppUtils.toUrlOrNull(lesson.rules?.renderedText ?: "")
            val supported = SupportedUnitTypes.isSupported(lesson)
            return UnitEmptyFragment.create(
                UnitViewModel.UnitInfo(
                    htmlContent = null,
                    indexFile = null,
                    unitContent = null,
                    serverUrl = null,
                    url = formattedUrl,
                    isSupportedActivity = supported,
                )
            )
        }

        // This is the same classification used for the web-content check above, now applied to
        // downloaded lessons.
        val typeString: ContentType = ActivityClassifier.getActivityType(lesson)
        when (typeString) {
            ContentType.video,
            ContentType.audio_legacy,
            ContentType.audio -> {
                // is it audio?
                val isAudioOnly = (typeString != ContentType.video)
                // Media plays from the downloaded file. A missing path, or a path fileUtil can't
                // turn into a Uri, returns the media-URL error.
                val downloadedFilePath = download.url ?: return createMediaUrlError()
                val mediaUri = fileUtil.getUri(downloadedFilePath) ?: return createMediaUrlError()
                val title = lesson.name ?: ""
                val logoUrl = AppUtils.stripTrailingQuestionMark(item)
                // Autoplay follows the enrollment flag and is false when courseSettings is absent.
                val autoPlay = lesson.courseSettings?.isEnrolled ?: false

                val captions = lesson.courseSettings?.captions
                val isCompleted = lesson.statusValue == AttemptStatus.completed
                // Progress is synced only when ActivityClassifier reports the lesson's timer as
                // enabled.
                val syncProgress = ActivityClassifier.isTimerEnabled(lesson)
                // The speed control is offered only for self-paced course settings.
                val enableSpeed = lesson.courseSettings?.isSelfPaced ?: false

                return UnitVideoFragment.create(
                    CoursePlayer.UnitInfo(
                        url = mediaUri,
                        description = "",
                        autoPlay = autoPlay,
                        captions = captions,
                        isCompleted = isCompleted,
                        syncProgress = syncProgress,
                        enableSpeed = enableSpeed,
                        isAudioOnly = isAudioOnly,
                        title = title,
                        logoUrl = logoUrl
                    )
                )
            }
            ContentType.vimeo -> {
                // For Vimeo, the download record's fileId holds the video reference that is later
                // parsed as the Uri. An empty value leaves nothing to play.
                val videoId = download.fileId
                if (videoId.isEmpty()) {
                    return createMediaUrlError()
                }
                // A fileId equal to "deprecated" skips the player. The lesson HTML is rendered
                // together with the downloaded file, and baseUrl is an https address on the
                // session's display domain.
                if (download.fileId == "deprecated") {
                    val html = ActivityClassifier.getContentHtml(lesson)
                    // A missing path becomes an empty string that is still passed to getFile.
                    val downloadedFilePath = download.url ?: ""
                    val file = fileUtil.getFile(downloadedFilePath)
                    val isSupported = SupportedUnitTypes.isSupported(lesson)

                    val baseUrl = AppUtils.toUrlOrNull("https://${profileUseCase.getDisplayDomain()}")
                    return UnitEmptyFragment.create(
                        UnitViewModel.UnitInfo(
                            htmlContent = html,
                            indexFile = null,
                            unitContent = file,
                            serverUrl = null,
                            url = null,
                            isSupportedActivity = isSupported,
                            baseUrl = baseUrl,
                        )
                    )
                }

                val title = lesson.name ?: ""
                val logoUrl = AppUtils.stripTrailingQuestionMark(item)
                // Unlike audio and video, the Uri is parsed straight from the id and is not
                // resolved through fileUtil.
                val mediaUri = Uri.parse(videoId)
                val autoPlay = lesson.courseSettings?.isEnrolled ?: false
                // Captions come from the "subtitles" list of the downloaded JSON
                val subtitles = download.fileName?.let {
                    // Each step of this chain can end at null. If there is no fileName, the JSON
                    // is not a map, or there is no list under "subtitles", captions stay null.
                    jsonSerialization.fromJson(it, Map::class.java)
                }?.let {
                    (it["subtitles"] as? List<*>)
                }?.let { list ->
                    CaptionsJson().apply {
                        val items = mutableListOf<CaptionsEntryJson>()
                        // index advances only for entries that are kept, so fallback labels stay
                        // consecutive. For example, with [no url, url without label], the second
                        // entry gets the generic name with 1.
                        var index = 1
                        for (entry in list as List<Map<*, *>>) {
                            val entryUrl = entry["url"] as? String ?: continue
                            // enabled is set only when at least one entry has a URL. A list with
                            // none still gets an empty entries list.
                            enabled = true
                            val item = CaptionsEntryJson().apply {
                                this.url = entryUrl
                                lang = entry["lang"] as? String
                                label = entry["label"] as? String ?: context.getString(
                                    R.string.language_generic_name,
                                    index
                                )
                            }
                            items += item
                            index++
                        }
                        this.entries = items
                    }
                }
                // Unlike downloaded media, completion is unknown (null), and progress sync and
                // speed control are off.
                return UnitVideoFragment.create(
                    CoursePlayer.UnitInfo(
                        url = mediaUri,
                        description = "",
                        autoPlay = autoPlay,
                        captions = subtitles,
                        isCompleted = null,
                        syncProgress = false,
                        enableSpeed = false,
                        isAudioOnly = false,
                        title = title,
                        logoUrl = logoUrl
                    )
                )
            }
            ContentType.image,
            ContentType.unit,
            ContentType.webpage -> {
                // Packaged content is opened from index.html inside the downloaded folder. For
                // example, "c/12/u" becomes "c/12/u/index.html", served through the course and
                // lesson URL from webServer.
                val relativePath = download.url ?: return createMediaUrlError()
                val file = fileUtil.getFile("$relativePath/index.html")

                val serverUrl = webServer.getServerUrl(item.id, lesson.id)
                val isSupported = SupportedUnitTypes.isSupported(lesson)

                return UnitEmptyFragment.create(
                    UnitViewModel.UnitInfo(
                        htmlContent = null,
                        indexFile = file,
                        unitContent = null,
                        serverUrl = serverUrl,
                        url = null,
                        isSupportedActivity = isSupported,
                    )
                )
            }
            ContentType.scorm -> {
                // A SCORM package passes the downloaded folder itself, not an index.html, and uses
                // autoComplete false, so completion is left to the package.
                val relativePath = download.url ?: return createMediaUrlError()
                val file = fileUtil.getFile(relativePath)

                val serverUrl = webServer.getServerUrl(item.id, lesson.id)

                val unitInfo = ScormWebPresenter.UnitInfo(
                    unitFile = file,
                    serverUrl = serverUrl,
                    courseId = item.id,
                    unitContent = lesson.details?.details,
                    autoComplete = false
                )

                val fragment = ScormFragment()
                fragment.unitInfo = unitInfo
                fragment.onCreateAction = ViewModelSetup(fragment, unitInfo)
                return fragment
            }
            ContentType.test,
            ContentType.survey -> {
                // Tests and surveys receive the whole lesson through UnitAssigner instead of a
                // UnitInfo.
                val fragment = UnitTestBeginEndFragment()
                fragment.onCreateAction = UnitAssigner(fragment, lesson)
                return fragment
            }
            ContentType.iframe_online_only,
            ContentType.iframe,
            ContentType.google_doc,
            ContentType.prezi,
            ContentType.slideshare,
            ContentType.wistia,
            ContentType.h5p -> {
                // Three fallbacks are tried in order. First, lesson HTML with the downloaded file
                // and local server. Second, a non-empty slugText as the URL. Third, the
                // renderedText URL with empty htmlContent.
                val html = ActivityClassifier.getContentHtml(lesson)
                if (html.isNotEmpty()) {
                    val file = fileUtil.getFile(download.url ?: "")
                    val serverUrl = webServer.getServerUrl(item.id, lesson.id)
                    val isSupported = SupportedUnitTypes.isSupported(lesson)
                    return UnitEmptyFragment.create(
                        UnitViewModel.UnitInfo(
                            htmlContent = html,
                            indexFile = null,
                            unitContent = file,
                            serverUrl = serverUrl,
                            url = null,
                            isSupportedActivity = isSupported
                        )
                    )
                }

                // The return inside let exits createContent. A null or empty slugText falls
                // through to the renderedText URL.
                lesson.courseSettings?.slugText?.let { slugText ->
                    if (slugText.isNotEmpty()) {
                        val formattedUrl = AppUtils.toUrlOrNull(slugText)
                        val isSupported = SupportedUnitTypes.isSupported(lesson)
                        return UnitEmptyFragment.create(
                            UnitViewModel.UnitInfo(
                                htmlContent = null,
                                indexFile = null,
                                unitContent = null,
                                serverUrl = null,
                                url = formattedUrl,
                                isSupportedActivity = isSupported,
                            )
                        )
                    }
                }
                val formattedUrl = AppUtils.toUrlOrNull(lesson.rules?.renderedText ?: "")
                val supported = SupportedUnitTypes.isSupported(lesson)
                // htmlContent is an empty string here, while the other URL-only cases pass null.
                return UnitEmptyFragment.create(
                    UnitViewModel.UnitInfo(
                        htmlContent = "",
                        indexFile = null,
                        unitContent = null,
                        serverUrl = null,
                        url = formattedUrl,
                        isSupportedActivity = supported,
                    )
                )
            }
            ContentType.document -> {
                val relativePath = download.url
                // The extension is the text after the last dot, lowercased. For example,
                // "docs/Guide.PDF" gives "pdf", and a path with no dot gives the whole path. A
                // null path gives null and goes on to the viewer branch.
                val ext = relativePath?.split(".")?.lastOrNull()?.lowercase(Locale.ROOT)
                if (ext == "pdf") {
                    // relativePath can't be null here because a null path never produces "pdf".
                    val fragment = PdfFragment()
                    fragment.onCreateAction = SetPdfUnitInfo(
                        fragment,
                        PdfViewModel.UnitInfo(
                            relativePath
                        )
                    )
                    return fragment
                }

                // Non-PDF documents open in the Google Docs viewer. The source is slugText when it
                // is non-empty, and otherwise the first src attribute in the lesson HTML.
                val url = lesson.courseSettings?.slugText ?: ""
                // The pattern lazily captures a single- or double-quoted src value. It allows
                // spaces around the equals sign and a backslash before either quote, as in escaped
                // HTML, and DOT_MATCHES_ALL lets the value span line breaks. No match, or an empty
                // match, returns the media-URL error.
                val unencodedUrl = when {
                    url.isNotEmpty() -> url
                    else -> TextUtils2.matchGroup(
                        ActivityClassifier.getContentHtml(lesson),
                        "src\\s*=\\s*\\\\?[\"'](.+?)\\\\?[\"']",
                        1,
                        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
                        start = 0
                    )?.takeIf { it.isNotEmpty() } ?: return createMediaUrlError()
                }
                val urlToOpen = URLEncoder.encode(unencodedUrl, "utf-8")
                val safeUrl = AppUtils.toUrlOrNull("https://docs.google.com/gview?embedded=true&url=" + urlToOpen)
                    ?: return createMediaUrlError()
                val fragment = GoogleDocFragment()
                fragment.onCreateAction = SetDocUrlAction(fragment, safeUrl)
                return fragment
            }
            ContentType.youtube -> {
                // For YouTube, fileId is the video id, and an empty id returns the media-URL
                // error; autoplay again follows enrollment.
                val contentId = download.fileId
                if (contentId.isEmpty()) {
                    return createMediaUrlError()
                }
                val autoPlay = lesson.courseSettings?.isEnrolled ?: false
                val fragment = UnitYoutubeFragment()
                fragment.onCreateAction = SetUnitInfoAction(
                    fragment,
                    UnitYoutubeViewModel.UnitInfo(
                        videoId = contentId,
                        autoPlay = autoPlay,
                    )
                )
                return fragment
            }
            ContentType.assignment -> {
                val fragment = AssignmentFragment()
                val schedule = lesson.schedule
                val html = ActivityClassifier.getContentHtml(lesson)
                // A null status or policy is replaced with the unknown value before it is passed
                // to UnitInfoAssigner.
                val lessonStatus = lesson.statusValue ?: AttemptStatus.unknown
                val lessonRatio = lesson.ratio
                val policy = lesson.policyValue ?: InteractionType.unknown

                fragment.onCreateAction = UnitInfoAssigner(
                    fragment,
                    AssignmentContentViewModel.UnitInfo(
                        schedule,
                        html,
                        lessonStatus,
                        lessonRatio,
                        policy
                    )
                )
                return fragment
            }
            ContentType.instructor -> {
                val fragment = IltUnitFragment()
                // Instructor-led units get their session list data from the lesson summary, both
                // ids and the lesson status, which may be null.
                val info = SessionListPresenter.UnitInfo.create(
                    lesson.summary,
                    item.id,
                    lesson.id,
                    lesson.statusValue
                )
                fragment.onCreateAction = SessionSelectionAction(fragment, info)
                return fragment
            }
            else -> {
                // Unhandled types show an access message. An empty, disabled lesson with a policy
                // shows delayed availability. Any other empty lesson shows unpublished, and
                // everything else shows locked. An empty, disabled lesson without a policy also
                // ends up as unpublished.
                if (ActivityClassifier.isEmptyAndDisabled(lesson)) {
                    val policy = lesson.policy
                    if (policy != null) {
                        return createButtonGroup(AccessDeniedDelayedAvailability(policy))
                    }
                }
                if (ActivityClassifier.isEmptyActivity(lesson)) {
                    return createButtonGroup(AccessUnpublished)
                }
                return createButtonGroup(AccessLocked)
            }
        }
    }

    /**
     * Shows the internal-error message.
     */
    override fun createFooter(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_internal))

    /**
     * Besides the SheetFactory caller, createContent uses this when the lesson or download is
     * null.
     */
    override fun createDivider(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_could_not_download))

    override fun createSpacer(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_html_content))

    /**
     * Shows the private-Vimeo message.
     */
    override fun createTitle(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_vimeo_private))

    override fun createSubtitle(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_decompressing))

    /**
     * Uses the same locked access message as the fallback for unhandled lesson types.
     */
    override fun createAction(): UnitFragment =
        createButtonGroup(AccessLocked)

    /**
     * The base text comes from formatTitle. For a prerequisite rule, the formatted prerequisite
     * sections are appended in bold after a line break, with null prerequisites dropped first.
     */
    override fun createButtonGroup(status: AccessState): UnitFragment {
        val errors = unitAccessStatusHelper.formatTitle(status)
        var result = errors
        if (status is AccessDeniedPrerequisitesRule) {
            result = StringBuilder()
                .append(errors)
                .append("<br><b>")
                .append(unitAccessStatusHelper.formatSections(status.prerequisites.filterNotNull()))
                .append("</b>")
                .toString()
        }
        return UnitInfoMessageFragment.FACTORY.createWithHtml(result)
    }

    /**
     * Maps course-access API errors to access states shown through createButtonGroup. The expired
     * and pending-start states are built with null. A null error or any unmatched code shows the
     * network message from createEmpty.
     */
    override fun createInput(error: ApiErrorCode?): UnitFragment {
        return when (error) {
            ApiErrorCode.course_access_expired -> {
                createButtonGroup(AccessExpired(null))
            }

            ApiErrorCode.course_access_cancelled -> {
                createButtonGroup(AccessCancelled)
            }

            ApiErrorCode.course_access_denied -> {
                createButtonGroup(AccessDenied)
            }

            ApiErrorCode.course_not_active -> {
                createButtonGroup(AccessNotActive)
            }

            ApiErrorCode.course_access_pending_start -> {
                createButtonGroup(AccessPendingStart(null))
            }

            ApiErrorCode.course_access_missing_prerequisites -> {
                createButtonGroup(AccessMissingPrerequisites)
            }

            else -> {
                createEmpty()
            }
        }
    }

    override fun createEmpty(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_network))

    /**
     * Shows the type-not-supported-on-mobile message.
     */
    override fun createNotice(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_type_not_supported_on_mobile))

    /**
     * Not a SheetFactory override. createContent returns it whenever a media path, id or URL can't
     * be resolved.
     */
    fun createMediaUrlError(): UnitFragment =
        UnitInfoMessageFragment.FACTORY.createWithHtml(context.getString(R.string.unit_error_media_url))
}
