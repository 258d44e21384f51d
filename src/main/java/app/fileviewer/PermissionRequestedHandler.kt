/*
 * On a remote error, emits Unit on the fragment's result subject; the exception itself is dropped.
 */
package app.fileviewer

import app.dispatch2.RemoteErrorException

internal class PermissionRequestedHandler(private val fragment: UnifiedFileViewerFragment): (RemoteErrorException) -> Unit {
	override fun invoke(it: RemoteErrorException) {
		fragment.resultSubject.onNext(Unit)
	}
}
