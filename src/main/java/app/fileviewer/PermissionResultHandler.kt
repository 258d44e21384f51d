/*
 * Starts the fragment's download only when the permission result is true.
 */
package app.fileviewer

internal class PermissionResultHandler(private val fragment: UnifiedFileViewerFragment): (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) fragment.startDownload()
	}
}
