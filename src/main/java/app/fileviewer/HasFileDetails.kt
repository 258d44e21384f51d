/*
 * Returns true once the shared state holds file details, and false while they are null.
 */
package app.fileviewer

internal class HasFileDetails(private val viewModel: FileViewerViewModel): (Unit) -> Boolean {
	override fun invoke(it: Unit) = viewModel.state.fileDetails != null
}
