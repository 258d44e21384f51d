package app.assignment

import android.graphics.drawable.Drawable
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.assignment.AssignmentContentViewModel.AudioFileAndState
import app.assignment.AssignmentContentViewModel.CameraPermissionResponse
import app.assignment.AssignmentContentViewModel.EditingState
import app.lms.model.AttemptStatus
import app.migration.MigrationEngine
import app.ui.common.BottomSheet
import app.ui.common.EventTracker
import attachments.AttachedFileInfo
import com.ixnolor.android.application.R
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable

/**
 * The sheet options in the words the assignment screen uses: [header] above the content,
 * [footer] the close button icon (null for none), [footerBottom] the sheet background,
 * [cornerRadius] the sheet's margin and [attachmentContext] the state a restored sheet reopens
 * with. The factory's sheets always open in full, so [expanded] asks for nothing more.
 */
@Suppress("UNUSED_PARAMETER")
internal fun BottomSheet.BottomSheetFactory.create(
    content: BottomSheet.SheetContent,
    header: BottomSheet.SheetOwner? = null,
    footer: BottomSheet.ButtonIcon? = BottomSheet.ButtonIcon(R.drawable.ic_clear),
    footerBottom: Drawable? = ContextCompat.getDrawable(content.view.context, R.drawable.bg_sheet),
    cornerRadius: Float = content.view.context.resources.getDimension(R.dimen.sheet_default_margin),
    attachmentContext: BottomSheet.SheetState? = null,
    expanded: Boolean = false,
): BottomSheet? = create(
    content = content,
    owner = header,
    iconButton = footer,
    background = footerBottom,
    margin = cornerRadius,
    state = attachmentContext,
)

/** Shows the given HTML page. */
internal fun WebView.setHtml(html: String) = loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

/** A captured photo or video is the reply's attachment. */
internal fun AssignmentContentViewModel.onCameraResult(attachment: AttachedFileInfo) {
    state.attachment = attachment
}

/** Pairs the grant result with the media type that started the request. */
internal fun AssignmentContentViewModel.onPermissionResult(granted: Boolean) =
    CameraPermissionResponse(state.cameraRequestedMediaType, granted)

/** Stores the new editing state and passes it on unchanged. */
internal fun AssignmentContentViewModel.onEditingStateChanged(editingState: EditingState): EditingState {
    state.editingState = editingState
    return editingState
}

/** Stored unchanged; the submit check trims it. */
internal fun AssignmentContentViewModel.onAnswerChanged(text: CharSequence) {
    state.textReply = text.toString()
}

/** Replaces the whole file-and-ready pair; onCleared deletes whatever file is stored here. */
internal fun AssignmentContentViewModel.onAudioChanged(audioFileAndState: AudioFileAndState) {
    state.audioFileAndState = audioFileAndState
}

/**
 * Whether the reply in the current editing state can be sent; the input only says when to ask.
 * NONE, PENDING and CAMERA never can.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AssignmentContentViewModel.canSubmit(trigger: Any?): Boolean = when (state.editingState) {
    EditingState.NONE, EditingState.PENDING, EditingState.CAMERA -> false
    EditingState.TEXT -> state.textReply.isNotBlank()
    EditingState.FILE -> state.attachment != null
    EditingState.AUDIO -> state.audioFileAndState.isReady && state.audioFileAndState.file != null
}

/** A file, photo, video or recording is sent once its upload has finished. */
internal val AssignmentContentViewModel.submitRequests: Observable<Unit>
    get() = attachmentReadySubject.hide()

/**
 * Stores the typed text. A text reply is sent at once; a recording is uploaded first and sent
 * through [submitRequests] when the upload ends; other replies wait for their attachment.
 */
internal fun AssignmentContentViewModel.prepareSubmission(text: String): SharedSource<MigrationEngine, Unit> {
    state.textReply = text
    when (state.editingState) {
        EditingState.TEXT -> return SharedSource.just(Unit)
        EditingState.AUDIO -> state.audioFileAndState.file?.let { handleAttachmentUri(fileUtil.getUriForFile(it)) }
        else -> Unit
    }
    return SharedSource.empty()
}

/**
 * After a submission the screen shows the reply's outcome: the unit's status that the server
 * answered is kept, and true comes only for a completed unit. The unit is then read again through
 * the unit screen's repository, so that "Your answer" shows the reply as the server now holds it.
 */
internal fun AssignmentContentViewModel.submit(result: Any?): Observable<Boolean> {
    val status = (result as? EventTracker.SyncResult)?.result?.action
    if (status != null) state.unitInfo?.completionStatus = status
    val completed = Observable.just(status == AttemptStatus.completed)
    val units = resultState?.viewModel?.get()?.useCase
    val courseId = navigator?.id
    val unitId = unit?.id
    if (status == null || units == null || courseId == null || unitId == null) return completed
    return units.getUnitSegments(courseId, unitId, true)
        .doOnNext { lookup -> lookup.value?.schedule?.let { state.unitInfo?.assignment = it } }
        .ignoreElements().andThen(completed)
}
