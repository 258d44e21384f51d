/*
 * Builds the stream that follows a submit request, chosen by editing state: text yields a stream
 * emitting Unit once, and every other state gets an empty stream.
 */
package app.assignment

import app.migration.MigrationEngine
import app.stream.SharedStream as SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE as EmptySingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust as ErrorSingle
import kotlin.jvm.internal.Lambda

class SubmitAction(
    private val owner: AssignmentContentViewModel
) : Lambda<SharedSource<Unit>>(1), Function1<Unit, SharedSource<Unit>> {

    override fun invoke(value: Unit): SharedSource<Unit> {
        when (this.owner.state.editingState) {
            AssignmentContentViewModel.EditingState.TEXT -> return SharedSource(ErrorSingle(Unit), MigrationEngine.defaultHelper)
            AssignmentContentViewModel.EditingState.AUDIO -> {
                // An audio reply hands its recording to the view model as an attachment URI before
                // falling through to the empty stream.
                val file = this.owner.state.audioFileAndState.file
                if (file != null) {
                    val uri = this.owner.fileUtil.getUriForFile(file)
                    // A missing file or URI skips the attachment without error.
                    if (uri != null) {
                        this.owner.handleAttachmentUri(uri)
                    }
                }
            }
            else -> {}
        }
        return SharedSource(EmptySingle as io.reactivex.rxjava3.core.Observable<Unit>, MigrationEngine.defaultHelper)
    }
}
