/*
 * Shows the viewer again for the stored file details using the secondary loader, where
 * FileDetailsHandler uses the primary one.
 */
package app.fileviewer

import app.content.ContentLoaderFactory

internal class ReloadFileDetailsAction(private val fragment: UnifiedFileViewerFragment): (Unit) -> Unit {
	override fun invoke(it: Unit) {
		val fileDetails = fragment.viewModel.state.fileDetails
		// With no file details stored yet, the call does nothing.
		if (fileDetails != null) {
			UnifiedFileViewerFragment.showViewer(
				fragment,
				(fragment.lazyContentLoaderFactory.value as ContentLoaderFactory).createSecondary(fileDetails)
			)
		}
	}
}
