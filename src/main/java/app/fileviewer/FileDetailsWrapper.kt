/*
 * On each refresh, wraps the state's current file details, which may be null, in a new lookup; the
 * refresh parameters are ignored.
 */
package app.fileviewer

import app.course3.UnitContainerViewModel
import app.common.BranchLookup

internal class FileDetailsWrapper(private val viewModel: FileViewerViewModel): (UnitContainerViewModel.RefreshParams) -> BranchLookup<FileViewerViewModel.FileDetails?> {
	override fun invoke(it: UnitContainerViewModel.RefreshParams) = BranchLookup(viewModel.state.fileDetails)
}
