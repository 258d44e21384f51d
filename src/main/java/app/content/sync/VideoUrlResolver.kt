/*
 * Builds unit content for a unit: loadUnit wraps a UnitContentSource in Observable.create.
 * emitVimeoResult turns one video-fetch result into one emitted UnitContent followed by
 * completion. normalizeUrl rewrites a video link for the retry that VideoUrlCallback makes after a
 * failed fetch.
 */
package app.content.sync

import android.net.Uri
import app.unit.TextLoader
import app.unit.UnitContent
import app.unit.UnitContentLoader
import app.lms.model.ContentType as AppUnitType
import app.lms.model.Rules
import app.network.CredentialStore
import app.util2.LogSink
import app.util2.matchGroup
import app.video.VimeoResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * [UnitContentLoader] that loads the [UnitContent] of a unit through a [UnitContentSource].
 * Results of video fetches are reported by [emitVimeoResult].
 */
class VideoUrlResolver(
    var log: LogSink,
    var networkParameters: CredentialStore,
    val audioUnitStreamUtil: TextLoader,
) : UnitContentLoader {

    companion object {
        /**
         * Holds a single entry, "pdf".
         */
        val documentExtensions: List<String> = listOf("pdf")

        /**
         * Every branch calls onNext once and then onComplete, never onError, so a failure reaches
         * subscribers as content with a null value.
         */
        fun emitVimeoResult(
            resolver: VideoUrlResolver,
            response: VimeoResponse?,
            error: Throwable?,
            emitter: ObservableEmitter<UnitContent>
        ) {
            if (error == null && response != null) {
                if (response.streams.isEmpty()) {
                    emitter.onNext(UnitContent("deprecated"))
                    emitter.onComplete()
                } else {
                    val subtitles = response.subtitles
                    // Takes the first value in the streams map's iteration order and passes
                    // subtitles under the "subtitles" metadata key.
                    emitter.onNext(
                        UnitContent(
                            response.streams.values.firstOrNull(),
                            metadata = mapOf("subtitles" to subtitles)
                        )
                    )
                    emitter.onComplete()
                }
            } else {
                // If there is no error but the response is null, a generic Throwable is logged
                // instead.
                resolver.log.error(error ?: Throwable("Error when fetching Vimeo video."))
                emitter.onNext(UnitContent(null))
                emitter.onComplete()
            }
        }
    }

    override fun loadUnit(unitType: AppUnitType, url: String?, title: String?, engineType: String?, extension: String?, rules: Rules?): Observable<UnitContent> {
        return Observable.create(UnitContentSource(unitType, rules, extension, url, this@VideoUrlResolver, title, engineType))

    }


    /** Strips the query from a video link and appends its "h" parameter as a path segment. */
    fun normalizeUrl(s: String): String {
        // The lowercase copy only serves the scheme test, so the returned path keeps the input's
        // case.
        val s1 = s.lowercase()
        val prefix: String? =
            if (!s1.startsWith("http")) {
                s.matchGroup("""^(\W)*""", 0)
            } else {
                null
            }

        val normalized = if (!s1.startsWith("http") && prefix != null) {
            val suffix = s.drop(prefix.length)
            "https://$suffix"
        } else {
            s
        }

        // Get "h" query parameter (empty string if not present)
        val hash = Uri.parse(normalized)
            .getQueryParameter("h") ?: ""

        // basePath is cut from s, not from normalized, so the https form only serves to read "h".
        val basePath = s.substringBefore("?")

        return if (hash.isNotEmpty()) "$basePath/$hash" else basePath
    }
}
