/*
 * Clears the shared state's first-appearance flag on every call; the lookup argument is never
 * read.
 */
package app.fileviewer

import app.common.BranchLookup

internal class ClearFirstAppearance(private val viewModel: FileViewerViewModel): (BranchLookup<*>) -> Unit {
	override fun invoke(it: BranchLookup<*>) { viewModel.state.isFirstAppearance = false }
}
