/*
 * Streams the content behind a content Uri as an OkHttp upload body while reporting percentages on
 * an Rx emitter. Size and type are read through the ContentResolver. writeTo copies in chunks of
 * at most 8 KiB and re-emits one shared progress object each time the percentage changes.
 */
package network

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.activity.Wrapper
import app.util.getContentSize
import app.files.getExtension
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * A class that handles the request body for file uploading.
 */
internal class UriRequestBody(
    private val uri: Uri,
    private val context: Context,
    private val emitter: ObservableEmitter<Wrapper>
) : RequestBody() {

    /**
     * Progress of the uploading
     */
    private val progressJson = UploadedAttachmentResponseJson()

    /**
     * Queried again on each call, including from writeTo.
     */
    override fun contentLength(): Long = uri.getContentSize(context.contentResolver)

    override fun contentType(): MediaType {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val extension = uri.getExtension(context.contentResolver).lowercase(Locale.ROOT)
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: "*/*"
        return mimeType.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        (this.context.contentResolver.openInputStream(uri))?.source()?.use { source ->

            val totalBytes = contentLength()
            var byteCount: Long = min(8L * 1024, totalBytes) // Bufor 8KB

            var lastProgress = 0 // Przechowuje ostatnią wartość postępu
            progressJson.apply { progress = 0 }
            emitter.onNext(progressJson)
            // Despite its name, this counts down the bytes still to write. A size of 0 skips the
            // loop, so only the initial 0 is emitted.
            var totalRead = totalBytes

            while (totalRead > 0) {
                sink.write(source, byteCount)
                totalRead = max(0L, totalRead - byteCount)
                // Calculate the current progress (in %)
                byteCount = min(8L * 1024, totalRead)
                // For example, with 20480 bytes the remaining counts 12288, 4096 and 0 give 40, 80
                // and 100.
                val currentProgress = (100 - (totalRead.toFloat() / totalBytes) * 100).toInt()

                // Emit progress on change
                if (currentProgress != lastProgress) {
                    progressJson.apply { progress = currentProgress }
                    // The same instance is emitted every time, so a subscriber that keeps it sees
                    // later values.
                    emitter.onNext(progressJson)
                    lastProgress = currentProgress
                }
            }
        }
    }
}
