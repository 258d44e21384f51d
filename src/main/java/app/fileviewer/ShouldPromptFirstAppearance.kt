/*
 * Returns true only on a first appearance with no recorded error; ClearFirstAppearance turns this
 * off.
 */
package app.fileviewer

import app.common.BranchLookup

internal class ShouldPromptFirstAppearance(private val viewModel: FileViewerViewModel): (BranchLookup<*>) -> Boolean {
	override fun invoke(it: BranchLookup<*>) = viewModel.state.run { !didEncounterError && isFirstAppearance }
}
