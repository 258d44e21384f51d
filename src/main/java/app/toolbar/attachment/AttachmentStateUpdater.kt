package app.toolbar.attachment

import attachments.UploadState

// Stores the file info of a finished upload and requests a UI update; other states are ignored.
internal class AttachmentStateUpdater(private val viewModel: ToolbarAttachment2) :
    Function1<UploadState, Unit> {

    override fun invoke(uploadState: UploadState) {
        // Only Finished replaces the attachment; earlier states leave the last one in place.
        if (uploadState is UploadState.Finished) {
            viewModel.state.attachment = uploadState.fileInfo
            // Signalled after storing the file info so the refresh reads the new attachment.
            viewModel.updateUISubject.onNext(Unit)
        }
    }
}
