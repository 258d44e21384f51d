package domain

import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import java.io.IOException
import nq.b0_2
import nq.e_2
import nq.f0
import nq.f_2
import app.activity.Wrapper
import yl.k_2

/** Handles single-attachment upload responses and emits uploaded model. */
class AttachmentUploadCallback(private val service: IltSessionFullClickHandler, private val emitter: k_2<Wrapper>, private val converter: b0_2) : f_2 {

    override fun a(call: e_2, letFlag: f0) {
        // When letFlag.e() is false, the error built from letFlag.q and letFlag.n is emitted. A
        // throw while emitting is dropped so the close at the end still runs.
        if (!letFlag.e()) {
            try {
                service.emitError(emitter, service.errorMapper.fromResponse(letFlag.q, letFlag.n, converter).throwable)
            } catch (ignored: Throwable) {
            }

        } else {
            letFlag.apply {
                letFlag.q?.let {
                    try {
                        val json = service.jsonParser.fromJson(
                            it.g() ?: "",
                            UploadedAttachmentResponseJson::class.java,
                        )
                        // A reply counts only when it parses, success is true and data is present;
                        // anything else is emitted as a parse error.
                        if (json != null && json.success == true && json.getData() != null) {
                            // Emitting and completing are guarded separately, so a throw from the
                            // first does not skip onComplete.
                            try {
                                emitter.b(json)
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
                        // An IOException while reading or parsing goes to the emitter as an error.
                        service.emitError(emitter, e)
                    }

                } ?: service.emitError(
                    emitter,
                    Throwable("Attachment upload response body is null"),
                )
            }
        }
        // letFlag.q is closed on both paths; when it is null nothing is closed.
        letFlag.q?.close()
    }

    override fun b(call: e_2, e: IOException) {
        try {
            // Emitting the mapped error may throw; the throw is dropped so the callback returns
            // normally.
            service.emitError(emitter, service.errorMapper.fromException(e, converter))
        } catch (ignored: Throwable) {
        }

    }
}
