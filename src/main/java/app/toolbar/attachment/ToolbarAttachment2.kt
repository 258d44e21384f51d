/*
 * Keeps one toolbar's attachment state. Selected content arrives on a bus key unique to this
 * instance, and the listener starts an upload for it through UploadFactory. AttachmentStateUpdater
 * then stores the finished file info and pushes updateUISubject, from which uiState is built.
 * onCleared tears down the bus registration and both kinds of subscription.
 */
package app.toolbar.attachment

import android.net.Uri
import app.activity.ActivityKind
import attachments.AttachedFileInfo
import attachments.UploadFactory
import com.ixnolor.android.core.platform.util.EventBus
import ui.bindings.TaskViewModel
import hi.fromObservableOrDefault as bindUpdates
import java.lang.ref.WeakReference
import java.util.UUID
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the attachment state of a toolbar and uploads the content that is selected through the
 * event bus.
 */
internal class ToolbarAttachment2(
    val eventBus: EventBus,
    val attachmentUploader: UploadFactory
) : TaskViewModel() {

    data class State(
        var attachment: AttachedFileInfo? = null,
        var attachmentCategory: ActivityKind? = null
    )

    val state: State = State()
    var updateUISubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * The random suffix gives each view model its own bus key. This field must stay above
     * subscriptionId, which reads it during initialization.
     */
    val contentKey: String = "ToolbarContentSelected" + UUID.randomUUID()
    val uiState = bindUpdates(updateUISubject, Unit)
    /**
     * The listener holds only a weak reference, so the bus registration does not keep this view
     * model alive.
     */
    var subscriptionId: UUID? = eventBus.register(
        contentKey,
        AttachmentSelectedListener(WeakReference(this))
    )
    var attachmentDisposable: Disposable? = null

    override fun onCleared() {
        disposables.dispose()
        attachmentDisposable?.dispose()
        val id = subscriptionId
        if (id != null) eventBus.unregister(id)
    }

    // Uploads the selected content and replaces any running upload subscription.
    class AttachmentSelectedListener(private val reference: WeakReference<ToolbarAttachment2>) :
        Function1<Map<String, Any>?, Unit> {

        override fun invoke(results: Map<String, Any>?) {
            // Only the first map value is used. It must be a String or null, or the cast throws.
            val value = results?.values?.firstOrNull() as String? ?: return
            val uri = try {
                Uri.parse(value)
            } catch (e: Throwable) {
                null
            } ?: return
            val viewModel = reference.get() ?: return
            val category = viewModel.state.attachmentCategory
                ?: error("ToolbarAttachment.attachmentCategory may not be null. It has to be set either programmatically, or via the attachment_category XML property of ToolbarAttachment.")
            val upload = viewModel.attachmentUploader.createUpload(uri, category)
            // Disposing first means that if file B is chosen while A uploads, only B's upload
            // states reach the view model.
            viewModel.attachmentDisposable?.dispose()
            viewModel.attachmentDisposable = upload.states.subscribe(AttachmentStateUpdater(viewModel))
        }
    }
}
