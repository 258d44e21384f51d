/*
 * Records an error in the shared state, which makes ShouldPromptFirstAppearance return false.
 */
package app.fileviewer

internal class MarkErrorHandler(private val viewModel: FileViewerViewModel): (Unit) -> Unit {
	override fun invoke(it: Unit) { viewModel.state.didEncounterError = true }
}
