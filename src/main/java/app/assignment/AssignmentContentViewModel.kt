/*
 * A view model that keeps one mutable State for an assignment reply. It fills the state's
 * attachment from two sources: camera captures, and content URIs delivered on the event bus, which
 * are uploaded first. Either path stores the file info and then signals attachmentReadySubject.
 * unitInfoSubject submits the reply by mapping the editing state to an answer input type and
 * sending the text reply and the attachment id. onCleared disposes the subscriptions, deletes the
 * audio recording, unregisters from the event bus and destroys the WebView created at
 * construction.
 */
package app.assignment

import android.app.Application
import android.net.Uri
import android.webkit.WebView
import app.activity.ActivityKind
import app.lms.model.AnswerInputType
import io.reactivex.rxjava3.disposables.Disposable
import app.lms.model.AttemptStatus
import app.lms.model.Availability
import app.lms.model.InteractionType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import app.ui.common.ApiClient
import app.ui.common.BottomSheet.SheetState
import app.ui.common.EventTracker
import app.ui.common.FileChooser.CameraFacing
import app.ui.common.FileChooser.MediaType
import helpers.CameraAttachmentHelper as WebViewController
import app.unit2.UnitStateViewModel
import app.util2.FileHelper
import app.util2.LogSink
import attachments.AttachedFileInfo
import attachments.UploadFactory
import attachments.UploadState
import com.ixnolor.android.core.platform.util.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Holds the reply state of an assignment and handles camera captures and attachment uploads.
 */
class AssignmentContentViewModel(
    val log: LogSink,
    val fileUtil: FileHelper,
    val eventBus: EventBus,
    val attachmentUploader: UploadFactory,
    val cameraAttachmentHelperFactory: WebViewController.Factory,
    val unitCompletionHelperFactory: EventTracker.EventTrackerFactory,
    val webViewUtil: ApiClient,
    application: Application,
) : UnitStateViewModel() {

    /**
     * Created from the application at construction; onCleared destroys it and sets the field to
     * null.
     */
    private val _state = State(webView = WebView(application))

    val state: State
        get() = _state

    // region Unit info stream
    val unitInfoSubject = createTask { _: Unit ->
        this.unit?.id?.let { unitId ->
            ObservableCreate<EventTracker.SyncResult> { emitter ->
                val submitter = unitCompletionHelperFactory.create(navigator?.id ?: unitId, CompletionObserver(emitter), NoOpAction)
                // The submitter uses the navigator's id when there is one, else the unit id. The
                // unit is read again here, when the observable is subscribed, so it can still be
                // null.
                val unit = this.unit
                // TEXT maps to textbox, and FILE, CAMERA and AUDIO to file; NONE and PENDING give
                // no input type.
                val inputType = when (_state.editingState) {
                    EditingState.NONE, EditingState.PENDING -> null
                    EditingState.TEXT -> AnswerInputType.textbox
                    EditingState.FILE, EditingState.CAMERA, EditingState.AUDIO -> AnswerInputType.file
                }
                // A missing unit or input type is logged and the emitter completes normally;
                // otherwise the CompletionObserver completes it.
                if (unit == null) {
                    log.warn("Could not find unit to submit assignment for.")
                    emitter.onComplete()
                } else if (inputType == null) {
                    log.warn("Could not determine assignment reply state to submit completion.")
                    emitter.onComplete()
                } else {
                    // The CompletionObserver emits the sync result and completes the emitter. The
                    // attachment id is null when no file is attached.
                    submitter.trackFailure(unit.id, inputType, _state.textReply, _state.attachment?.id, emptyMap())
                }
            }
        } ?: Observable.empty()
    }
    // endregion

    // region Saved states

    var attachmentRequest: SheetState? = null

    // endregion

    // region Camera/gallery

    var cameraAttachmentHelper = cameraAttachmentHelperFactory.create(MediaType.PHOTO)

    // Event bus key under which selected content URIs are delivered
    val contentSelectedKey = "AssignmentContentSelected" + UUID.randomUUID()
    /**
     * This is a PublishSubject, so only observers already subscribed when an attachment is stored
     * receive the signal.
     */
    val attachmentReadySubject: Subject<Unit> = PublishSubject.create()
    /**
     * The token from the event bus registration; onCleared passes it to unregister.
     */
    var subscriptionToken: UUID? = null
    /**
     * Each new upload or capture disposes the previous subscription, so only the latest request
     * can replace the attachment.
     */
    var attachmentSubscription: Disposable? = null
    var cameraSubscription: Disposable? = null

    init {
        // The bus handler captures only a weak reference, so it does not hold the view model, and
        // it skips delivery once the view model is collected.
        val weakSelfRef = WeakReference(this)

        subscriptionToken = eventBus.register(contentSelectedKey) { valueMap ->
            val stringUri = valueMap?.values?.firstOrNull() as String? ?: return@register

            // Only the first value in the delivered map is used. If parsing throws, the value is
            // dropped and no upload starts.
            val attachmentUri = try {
                Uri.parse(stringUri)
            } catch (e: Throwable) {
                null
            }
            attachmentUri?.let {
                weakSelfRef.get()?.handleAttachmentUri(it)
            }
        }
    }

    fun startCameraCapture() {
        cameraSubscription?.dispose()
        cameraSubscription = cameraAttachmentHelper.attachments().observe {
            _state.attachment = it
            attachmentReadySubject.onNext(Unit)
        }

        // Capture starts only after the attachment subscription is in place.
        cameraAttachmentHelper.capture(CameraFacing.REAR, ActivityKind.assignment)
    }

    fun handleAttachmentUri(attachmentUri: Uri) {
        val uploadHelper = attachmentUploader.createUpload(attachmentUri, ActivityKind.assignment)

        attachmentSubscription?.dispose()
        // Only Finished states set the attachment; every other upload state is ignored.
        attachmentSubscription = uploadHelper.states.observe {
            when (it) {
                is UploadState.Finished -> {
                    _state.attachment = it.fileInfo
                    attachmentReadySubject.onNext(Unit)
                }

                else -> { }
            }
        }
    }

    // endregion

    override fun onCleared() {
        disposables.dispose()

        // A failed delete is logged rather than thrown, so the remaining cleanup still runs.
        try {
            _state.audioFileAndState.file?.delete()
        } catch (e: Throwable) {
            log.error(e, "Could not delete audio recording!")
        }

        cameraAttachmentHelper.dispose()
        attachmentSubscription?.dispose()
        cameraSubscription?.dispose()

        subscriptionToken?.let(eventBus::unregister)

        // Free the WebView
        val wv = _state.webView ?: return
        webViewUtil.destroyWebView(wv)
        _state.webView = null
    }

    /**
     * A mutable holder shared with the handlers. AudioStateHandler, UnitInfoAssigner and the sheet
     * setup write into it directly.
     */
    data class State(
        var unitInfo: UnitInfo? = null,
        var editingState: EditingState = EditingState.NONE,
        var textReply: String = "",
        var attachment: AttachedFileInfo? = null,
        var shouldRequestAudioRecordPermissions: Boolean = true,
        var audioFileAndState: AudioFileAndState = AudioFileAndState(null, false),
        var cameraRequestedMediaType: MediaType = MediaType.PHOTO,
        var webView: WebView?,
        var activeSheetContent: app.ui.common.AssignmentViewModelState = app.ui.common.AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_NOTHING,
    )

    data class UnitInfo(
        var assignment: Availability?, var assignmentText: String?, var completionStatus: AttemptStatus,
        var completionScore: Float?, var completionMethod: InteractionType,
    )

    /**
     * NONE and PENDING give no input type on submission, so submitting in either state logs a
     * warning and completes without a result.
     */
    enum class EditingState {
        NONE,
        PENDING,
        TEXT,
        FILE,
        CAMERA,
        AUDIO,
    }

    data class AudioFileAndState(
        val file: File?,
        val isReady: Boolean,
    )

    data class CameraPermissionResponse(
        val type: MediaType,
        val granted: Boolean,
    )
}
