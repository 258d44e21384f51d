package app.test

import android.net.Uri
import com.ixnolor.android.application.R
import downloadqueue.ActiveDownload
import downloads.MarkDownloadCompleted
import downloads.UnitContentDownloader
import entities.LearningUnit
import java.util.UUID
import media.AttachmentCategory
import nq.b0_2
import nq.u_2
import nq.y_2
import network.UriRequestBody
import storage.DownloadStatus
import uploads.AttachmentUploader
import uploads.CallCancellable
import uploads.UploadCallback
import utils.fileName

/**
 * Score message mapper, attachment upload source and download completion action in one class.
 * What [owner], [first] and [second] hold depends on which of them is used.
 */
class TestTaskAdapter(
    val owner: Any?,
    val first: Any?,
    val second: Any?
) : cm.g_2<Float, String>, cm.a_2, yl.l_2<Any> {
    /**
     * Builds the abandoned-test message with the date filled in. Below the passing score it
     * appends the maximum-score line formatted with t; otherwise it marks the passing score as
     * reachable.
     */
    override fun apply(t: Float): String {
        val fragment = owner as UnitTestBeginEndFragment
        val date = first as String
        val unit = second as LearningUnit
        val context = fragment.getString(R.string.test_abandoned_due_to_score)
        var text = context.format(date)

        // A unit with no passing score counts as needing 100. For example, t = 72.5 with
        // passingScore 80 adds the line, and t = 80 does not.
        if (t < (unit.passingScore ?: 100))
            text = (text + "\n" + fragment.getString(R.string.test_maximum_score)).format(t)
        else
            fragment.isPassingScoreReachable = true

        return text
    }

    /**
     * Sends the Uri's content as a single-part multipart POST to uploadattachment/type:<category>.
     * The body and the callback both report to the emitter.
     */
    override fun f(emitter: yl.k_2<Any>) {
        val uploader = owner as AttachmentUploader
        val imageUri = first as Uri
        val category = second as AttachmentCategory
        val context = uploader.context.contentResolver
        val name = imageUri.fileName(context)
        val contentBody = UriRequestBody(imageUri, uploader.context, emitter)

        // Content-Disposition header of the form-data part
        val disposition = StringBuilder("form-data; name=")
        val multipart = y_2.j
        multipart.a(disposition, "attachment")
        // The filename parameter is added only when the Uri yields a name; otherwise the part
        // carries only name=attachment.
        if (name != null) {
            disposition.append("; filename=")
            multipart.a(disposition, name)
        }
        val dispositionValue = disposition.toString()

        val namesAndValues = ArrayList<String>(20)
        // Each of the 19 characters of the header name must be printable ASCII, '!' through '~'.
        for (i in 0 until 19) {
            val c = "Content-Disposition"[i]
            require(c in '!'..'~') {
                oq.c_2.h("Unexpected char %#04x at %d in header name: %s", c.code, i, "Content-Disposition").toString()
            }
        }
        namesAndValues.add("Content-Disposition")
        namesAndValues.add(dispositionValue.trim())
        val headers = u_2(namesAndValues.toTypedArray(), null)
        // A part may not carry its own Content-Type or Content-Length header.
        require(headers.a("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers.a("Content-Length") == null) { "Unexpected header: Content-Length" }
        val part = y_2.c_2(headers, contentBody, null)

        // A random UUID gives every request a fresh boundary.
        val boundary = cr.i_2.n.c(UUID.randomUUID().toString())
        val parts = ArrayList<y_2.c_2>()
        val formType = y_2.f
        require(formType.b == "multipart") { "multipart != $formType" }
        parts.add(part)
        check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
        val requestBody = y_2(boundary, formType, oq.c_2.v(parts))

        // category.toString() replaces {category}; e.g. a category printing as testevidence gives
        // uploadattachment/type:testevidence.
        val request = b0_2.a_2()
            .d("POST", requestBody)
            .g(uploader.endpoints.baseUrl() + "uploadattachment/type:{category}".replace("{category}", category.toString()))
            .a()

        val call = uploader.clientProvider.client().b(request)

        (call as rq.e_2).j(UploadCallback(uploader, emitter, request))

        // Cancels the call when the emitter is disposed.
        dm.b_2.j(emitter as jm.d_2.a_2<*>, dm.a_2(CallCancellable(call)))
    }

    /**
     * Finishes a download. The status is updated first, the completion is emitted only when an
     * emitter is set, and the queue is processed both before and after the unit refresh.
     */
    override fun run() {
        val downloader = owner as UnitContentDownloader
        val activeDownload = first as ActiveDownload
        val downloadStatus = second as DownloadStatus
        downloader.log.info("✅ COMPLETED -> $activeDownload", "UnitContentDownloader")

        val fileDownload = MarkDownloadCompleted(activeDownload)

        // Updated before every step below, so each of them runs after the completed status is
        // stored.
        downloader.statusStore.update(downloadStatus, fileDownload)
        downloader.processQueue()
        downloader.completionEmitter?.b(UnitContentDownloader.DownloadCompleted(downloadStatus, activeDownload))
        downloader.refresh(downloadStatus.unitId)
        // Called again so the queue is processed once more after the unit refresh.
        downloader.processQueue()
    }
}
