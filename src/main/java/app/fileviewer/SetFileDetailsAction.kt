package app.fileviewer

import androidx.fragment.app.Fragment
import viewer.error.ViewerErrorMessageFragment

/** Gives the file viewer (or the page that says the file cannot be shown) its file when created. */
class SetFileDetailsAction(
    private val fragment: Fragment,
    private val fileDetails: FileViewerViewModel.FileDetails
) : () -> Unit {
    override fun invoke() {
        when (fragment) {
            is UnifiedFileViewerFragment -> fragment.viewModel.state.fileDetails = fileDetails
            is ViewerErrorMessageFragment -> fragment.fileDetails = fileDetails
        }
    }
}
