/*
 * Unwraps a lookup's value as file details; a null value or another type throws.
 */
package app.fileviewer

import app.common.BranchLookup

internal object FileDetailsMapper : (BranchLookup<*>) -> FileViewerViewModel.FileDetails {
	override fun invoke(it: BranchLookup<*>): FileViewerViewModel.FileDetails =
		(it.value!! as FileViewerViewModel.FileDetails)
}
