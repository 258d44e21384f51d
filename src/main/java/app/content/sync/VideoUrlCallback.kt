package app.content.sync

import app.unit.UnitContent
import app.video.VimeoResponse
import app.vimeo.GlobalKoinState
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Handles the result of a video fetch for [url].
 * On failure with a known [url], fetches again from the normalized URL;
 * otherwise reports the result through [VideoUrlResolver.emitVimeoResult].
 */
class VideoUrlCallback(
    val url: String?,
    val resolver: VideoUrlResolver,
    val title: String?,
    val emitter: ObservableEmitter<UnitContent>
) : (VimeoResponse?, Throwable?) -> Unit {

    override fun invoke(c: VimeoResponse?, e: Throwable?) {
        // A success, or a failure with no URL to retry, is reported directly.
        if (e == null || url == null) {
            VideoUrlResolver.emitVimeoResult(resolver, c, e, emitter)
        } else {
            val normalizedUrl = resolver.normalizeUrl(url)
            // Only one retry is made. Its outcome, success or error, is reported without fetching
            // again.
            GlobalKoinState.instance.fetchVideo(normalizedUrl, title) { response, error ->
                VideoUrlResolver.emitVimeoResult(resolver, response, error, emitter)
            }
        }
    }
}
