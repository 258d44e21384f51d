package uploads

import app.analytics.AnalyticsTracker
import app.util2.LogSink
import io.reactivex.rxjava3.core.ObservableEmitter
import network.ApiErrorHandler

/**
 * Uploads attachments with its own HTTP calls; each upload reports its progress, its reply or its
 * error to the emitter of the upload's stream.
 */
interface AttachmentUploader {
    /** Turns an HTTP error reply or a failed call into the app's error. */
    val errorMapper: ApiErrorHandler

    /** Reads the upload replies. */
    val jsonParser: AnalyticsTracker

    val logger: LogSink

    /** Ends the upload's stream with [error]; dropped when nobody observes it any more. */
    fun emitError(emitter: ObservableEmitter<*>, error: Throwable) {
        emitter.tryOnError(error)
    }
}
