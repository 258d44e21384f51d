/*
 * Turns an OkHttp upload response into events on an ObservableEmitter. A non-success response is
 * mapped through service.errorMapper into an error. A success response is parsed into
 * UploadedAttachmentResponseJson and emitted before completing. A transport failure is mapped from
 * its exception. The private extensions at the end adapt ApiErrorHandler's buildErrorResult and
 * mapError to the names the callback uses.
 */
package domain

import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import app.activity.Wrapper
import io.reactivex.rxjava3.core.ObservableEmitter
import app.result.ApiFailure
import network.ApiErrorHandler
import okhttp3.ResponseBody
import uploads.AttachmentUploader

/** Handles single-attachment upload responses and emits uploaded model. */
class AttachmentUploadCallback(private val service: AttachmentUploader, private val emitter: ObservableEmitter<Wrapper>, private val converter: Request) : Callback {

    override fun onResponse(call: Call, letFlag: Response) {
        // When letFlag.isSuccessful is false, the error built from letFlag.body and letFlag.code is
        // emitted. A throw while emitting is dropped so the close at the end still runs.
        if (!letFlag.isSuccessful) {
            try {
                service.emitError(emitter, service.errorMapper.fromResponse(letFlag.body, letFlag.code, converter).throwable)
            } catch (ignored: Throwable) {
            }

        } else {
            letFlag.apply {
                letFlag.body?.let {
                    try {
                        val json = service.jsonParser.fromJson(
                            it.string() ?: "",
                            UploadedAttachmentResponseJson::class.java,
                        )
                        // A parsed object counts as an upload result only if success is exactly
                        // true and getData() is non-null. Any other shape, including success being
                        // null, goes to emitError with the parse message.
                        if (json != null && json.success == true && json.getData() != null) {
                            try {
                                // onNext and onComplete are wrapped separately, so a throw from
                                // onNext still lets onComplete and the log line run.
                                emitter.onNext(json)
                            } catch (ignored: Throwable) {
                            }

                            try {
                                emitter.onComplete()
                            } catch (ignored: Throwable) {
                            }

                            service.logger.info("Attachment upload completed successfully", null)
                        } else {
                            service.emitError(
                                emitter,
                                Throwable("Could not parse attachment upload response"),
                            )
                        }
                    } catch (e: IOException) {
                        // An IOException while reading the body goes to emitError instead of
                        // escaping the callback.
                        service.emitError(emitter, e)
                    }

                } ?: service.emitError(
                    emitter,
                    Throwable("Attachment upload response body is null"),
                )
            }
        }
        // letFlag.body is closed on both paths; when it is null nothing is closed.
        letFlag.body?.close()
    }

    override fun onFailure(call: Call, e: IOException) {
        try {
            // A transport failure has no body, so mapError builds the throwable from the exception
            // and the original request.
            service.emitError(emitter, service.errorMapper.fromException(e, converter))
        } catch (ignored: Throwable) {
        }

    }
}

// The error mapper's calls under the names the callback uses.

private fun ApiErrorHandler.fromResponse(body: ResponseBody?, code: Int, request: Request): ApiFailure =
    buildErrorResult(body, code, request)

/**
 * The ApiFailure is returned as is, which compiles only because ApiFailure is a Throwable.
 */
private val ApiFailure.throwable: Throwable get() = this

private fun ApiErrorHandler.fromException(error: Throwable, request: Request): Throwable = mapError(error, request)
