/*
 * createUpload takes the first limits emitted for the attachment kind and reads the file's size.
 * It then emits an error state, or switches to the upload's progress stream. The chain starts with
 * Starting and turns any stream error into an Api error. Every Error state opens a dialog on the
 * main thread. The chain replays its latest state and connects when its first subscriber arrives.
 * running counts the active chains and backs isReady, and a Session's cancel disposes both its own
 * subscription and the upstream connection.
 */
package attachment.upload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.activity.ActivityKind
import app.auth.LessonRepository
import app.migration.MigrationEngine
import app.ui.common.DialogFactory
import app.ui.common.ErrorMessageMapper
import attachments.AttachedFileInfo
import attachments.UploadError
import attachments.UploadFactory
import attachments.UploadSession
import attachments.UploadState
import com.ixnolor.android.application.R
import hi.SharedSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Uploads a picked file as an attachment of a message, discussion or assignment: checks its size
 * against the kind's limit, sends it to the back end and reports the progress as [UploadState]s.
 * A failed upload is also shown in an error dialog.
 */
class AttachmentUploadManager(
    private val context: Context,
    private val dialogFactory: DialogFactory,
    private val contentResolver: ContentResolver,
    private val errorMapper: ErrorMessageMapper,
    private val source: LessonRepository,
) : UploadFactory {

    /**
     * Incremented on subscription and decremented in doFinally, so it counts the chains still
     * running across all sessions.
     */
    private val running = AtomicInteger(0)

    /** True while an upload runs (the toolbars keep their screen open meanwhile). */
    override val isReady: Boolean get() = running.get() > 0

    override fun createUpload(uri: Uri, type: ActivityKind): UploadSession {
        val connection = CompositeDisposable()
        // subscribeOn moves the limit lookup and the upload to the io scheduler. observeOn then
        // brings states back to the main thread before doOnNext, so error dialogs open there.
        val states: Observable<UploadState> = source.getLessons(type)
            .take(1)
            .flatMap { limits ->
                val size = fileSize(uri)
                // An unreadable size gives Unsupported. For example, a 30 MB file against a limit
                // of 20971520 bytes gives FileSize(20.0), the limit in MB that the dialog shows.
                when {
                    size == null -> Observable.just<UploadState>(UploadState.Error(UploadError.Unsupported))
                    size > limits.maxFileSize -> Observable.just<UploadState>(
                        UploadState.Error(UploadError.FileSize(limits.maxFileSize / (1024.0 * 1024.0)))
                    )
                    else -> upload(uri, type)
                }
            }
            .onErrorReturn { UploadState.Error(UploadError.Api(it)) }
            .startWithItem(UploadState.Starting)
            .doOnSubscribe { running.incrementAndGet() }
            .doFinally { running.decrementAndGet() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it is UploadState.Error) showError(it.error) }
            .replay(1)
            .autoConnect(1) { connection.add(it) }
        return Session(SharedSource(states, MigrationEngine.defaultHelper)).also { it.connection = connection }
    }

    private fun upload(uri: Uri, type: ActivityKind): Observable<UploadState> =
        source.getLessonById(type, uri.toString()).map { (progress, reply) ->
            val data = reply.getData()
            // A true flag with data ends the upload, naming the file by the reply text or, when
            // that is null, by the uri. A false flag is an Api error without a cause. Any other
            // reply counts as progress, so a progress of 40 becomes 0.4.
            if (reply.getFlag() == true && data != null) {
                UploadState.Finished(AttachedFileInfo(data.getPriority(), uri, data.getText() ?: fileName(uri)))
            } else if (reply.getFlag() == false) {
                UploadState.Error(UploadError.Api(null))
            } else {
                UploadState.Uploading(progress / 100f)
            }
        }

    /** The size of the content in bytes, or null when it cannot be read. */
    private fun fileSize(uri: Uri): Long? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { java.io.File(it) }?.takeIf { it.exists() }?.length()
        return try {
            // For content uris, a missing row, a null SIZE value or any exception from the query
            // yields null, which later becomes Unsupported.
            contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun fileName(uri: Uri): String = uri.lastPathSegment ?: uri.toString()

    private fun showError(error: UploadError) {
        when (error) {
            is UploadError.FileSize -> dialogFactory.messageDialog(
                context.getString(R.string.attachment_file_too_large, String.format("%.0f", error.maxMB))
            )
            UploadError.Unsupported -> dialogFactory.messageDialog(context.getString(R.string.attachment_file_extension_error))
            is UploadError.Api -> {
                // An Api error without a cause is mapped as a bare IllegalStateException, so the
                // mapper always receives a throwable.
                val message = errorMapper.toErrorMessage(error.error ?: IllegalStateException())
                dialogFactory.messageDialog(message.message, message.title)
            }
            UploadError.Cancelled -> Unit
        }
    }

    private class Session(override val states: SharedSource<MigrationEngine, UploadState>) : UploadSession {
        private val disposable = states.subscribe()
        var connection: Disposable? = null

        override fun cancel() {
            // Disposing the connection as well as the session's own subscription stops the
            // upstream upload even if other subscribers still hold the shared states.
            disposable.dispose()
            connection?.dispose()
        }
    }
}
