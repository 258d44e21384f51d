/*
 * Opens the viewer for the given file details, using the primary loader built by the fragment's
 * lazily held factory.
 */
package app.fileviewer

import app.content.ContentLoaderFactory

internal class FileDetailsHandler(private val fragment: UnifiedFileViewerFragment): (FileViewerViewModel.FileDetails) -> Unit {
	override fun invoke(it: FileViewerViewModel.FileDetails) = UnifiedFileViewerFragment.showViewer(fragment, (fragment.lazyContentLoaderFactory.value as ContentLoaderFactory).createPrimary(it))
}
