/*
 * Answers each refresh with the error flag that MarkErrorHandler sets; the refresh parameters are
 * not read.
 */
package app.fileviewer

import app.course3.UnitContainerViewModel

internal class GetDidEncounterError(private val viewModel: FileViewerViewModel): (UnitContainerViewModel.RefreshParams) -> Boolean {
	override fun invoke(it: UnitContainerViewModel.RefreshParams) = viewModel.state.didEncounterError
}
