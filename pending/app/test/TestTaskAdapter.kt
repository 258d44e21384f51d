/*
 * Implements three unrelated callbacks, and each one casts owner, first and second to its own
 * types: as a Function it turns a score into a message for a test fragment, as an
 * ObservableOnSubscribe it uploads an image Uri as a multipart POST, and as an Action it finishes
 * a file download. An instance built for one entry throws ClassCastException if another entry is
 * called on it.
 */
package app.test

import android.net.Uri
import com.ixnolor.android.application.R
import app.download.model.ActiveDownload
import app.download.MarkFinishedAction as MarkDownloadCompleted
import downloads.UnitContentDownloader
import entities.LearningUnit
import media.AttachmentCategory
import okhttp3.MultipartBody
import okhttp3.Request
import network.UriRequestBody
import entities.UnitDownloadStatus as DownloadStatus
import uploads.AttachmentUploader
import uploads.CallCancellable
import uploads.UploadCallback
import utils.fileName
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable

/**
 * Score message mapper, attachment upload source and download completion action in one class.
 * What [owner], [first] and [second] hold depends on which of them is used.
 */
class TestTaskAdapter(
    val owner: Any?,
    val first: Any?,
    val second: Any?
) : Function<Float, String>, Action, ObservableOnSubscribe<Any> {
    /**
     * With passingScore 80, t = 60 appends the maximum-score line and formats the text again with
     * 60. With t = 85 only the date line is returned and the fragment's flag is set. A unit
     * without a passing score uses 100.
     */
    override fun apply(t: Float): String {
        val fragment = owner as UnitTestBeginEndFragment
        val date = first as String
        val unit = second as LearningUnit
        val context = fragment.getString(R.string.test_abandoned_due_to_score)
        var text = context.format(date)

        if (t < (unit.passingScore ?: 100))
            text = (text + "\n" + fragment.getString(R.string.test_maximum_score)).format(t)
        else
            fragment.isPassingScoreReachable = true

        return text
    }

    /**
     * Builds the request and enqueues it without blocking; UploadCallback gets the emitter and the
     * request and handles the response.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val uploader = owner as AttachmentUploader
        val imageUri = first as Uri
        val category = second as AttachmentCategory
        val context = uploader.context.contentResolver
        val name = imageUri.fileName(context)
        val contentBody = UriRequestBody(imageUri, uploader.context, emitter)

        // A form-data part named attachment, with the Uri's file name as filename when it has one,
        // in a multipart/form-data body with a random UUID boundary.
        val part = MultipartBody.Part.createFormData("attachment", name, contentBody)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build()

        val request = Request.Builder()
            .method("POST", requestBody)
            .url(uploader.endpoints.baseUrl() + "uploadattachment/type:{category}".replace("{category}", category.toString()))
            .build()

        val call = uploader.clientProvider.client().newCall(request)

        call.enqueue(UploadCallback(uploader, emitter, request))

        // Cancels the call when the emitter is disposed.
        emitter.setDisposable(CancellableDisposable(CallCancellable(call)))
    }

    /**
     * Stores the finished state before the queue runs, then emits DownloadCompleted if a
     * completion emitter is set. It then refreshes the unit and runs the queue again.
     */
    override fun run() {
        val downloader = owner as UnitContentDownloader
        val activeDownload = first as ActiveDownload
        val downloadStatus = second as DownloadStatus
        downloader.log.info("✅ COMPLETED -> $activeDownload", "UnitContentDownloader")

        val fileDownload = MarkDownloadCompleted(activeDownload)

        downloader.statusStore.update(downloadStatus, fileDownload)
        downloader.processQueue()
        downloader.completionEmitter?.onNext(UnitContentDownloader.DownloadCompleted(downloadStatus, activeDownload))
        downloader.refresh(downloadStatus.unitId)
        downloader.processQueue()
    }
}
