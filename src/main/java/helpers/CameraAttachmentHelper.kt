package helpers

import android.Manifest
import app.activity.ActivityKind
import app.migration.MigrationEngine
import app.ui.common.FileChooser
import app.ui.common.FileChooser.CameraFacing
import app.ui.common.FileChooser.MediaType
import app.util2.FileHelper
import attachments.AttachedFileInfo
import attachments.UploadFactory
import attachments.UploadState
import com.ixnolor.android.core.platform.util.EventBus
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

/**
 * Takes a photo or a video with the camera of the attached activity (through [FileChooser]) into
 * a file of the app, uploads it as an attachment of the given kind, and publishes the uploaded
 * file. Assignment replies and test evidence use it.
 */
class CameraAttachmentHelper(
    private val fileChooser: FileChooser,
    private val eventBus: EventBus,
    private val uploadFactory: UploadFactory,
    private val fileHelper: FileHelper,
    val mediaType: MediaType
) {
    interface Factory {
        fun create(mediaType: MediaType): CameraAttachmentHelper
    }

    class DefaultFactory(
        private val fileChooser: FileChooser,
        private val eventBus: EventBus,
        private val uploadFactory: UploadFactory,
        private val fileHelper: FileHelper
    ) : Factory {
        override fun create(mediaType: MediaType) =
            CameraAttachmentHelper(fileChooser, eventBus, uploadFactory, fileHelper, mediaType)
    }

    private val captureEvent = "CameraAttachmentCaptured" + UUID.randomUUID()
    private val uploaded = PublishSubject.create<AttachedFileInfo>()
    private val shared = SharedStreamFactory.fromObservable(uploaded)
    private var captureToken: UUID? = null
    private var upload: Disposable? = null
    private var current: AttachedFileInfo? = null

    /** True once the camera permission is granted. */
    val isReady: Boolean
        get() = fileChooser.isPermissionGranted(Manifest.permission.CAMERA)

    /** True while the system will still show the camera permission prompt with a rationale. */
    val canRequestPermission: Boolean
        get() = fileChooser.canRequestPermission(Manifest.permission.CAMERA)

    /** Each file uploaded after a capture. */
    fun attachments(): SharedSource<MigrationEngine, AttachedFileInfo> = shared

    /** The last uploaded file, or null before the first one. */
    fun currentAttachment(): AttachedFileInfo? = current

    /**
     * Opens the camera; once a picture or clip is saved it is uploaded as an attachment of [kind].
     */
    fun capture(facing: CameraFacing, kind: ActivityKind) {
        stop()
        val extension = if (mediaType == MediaType.VIDEO) ".mp4" else ".jpg"
        val file = fileHelper.getFile("camera_" + UUID.randomUUID() + extension)
        val uri = fileHelper.getUriForFile(file)
        captureToken = eventBus.register(captureEvent) { result ->
            if (result?.get("success") != "true") return@register
            upload?.dispose()
            upload = uploadFactory.createUpload(uri, kind).states.subscribeNext { state ->
                if (state is UploadState.Finished) {
                    current = state.fileInfo
                    uploaded.onNext(state.fileInfo)
                }
            }
        }
        fileChooser.startCapture(captureEvent, mediaType, uri, facing)
    }

    fun takePhoto(facing: CameraFacing, kind: ActivityKind) = capture(facing, kind)

    /** Stops waiting for a capture and cancels a running upload. */
    fun stop() {
        captureToken?.let(eventBus::unregister)
        captureToken = null
        upload?.dispose()
        upload = null
    }

    fun dispose() {
        stop()
        uploaded.onComplete()
    }
}
