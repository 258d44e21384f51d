/*
 * Handles the app-settings button of the permissions dialog by flagging the state as awaiting a
 * write-permission result, then opening the app settings.
 */
package app.fileviewer

import app.ui.common.DialogFactory
import app.ui.common.isDialogButton

internal class PermissionSettingsButtonHandler(private val fragment: UnifiedFileViewerFragment): (DialogFactory.DialogHandle, DialogFactory.DialogBuilder.DialogButton) -> Unit {
	override fun invoke(p1: DialogFactory.DialogHandle, p2: DialogFactory.DialogBuilder.DialogButton) {
		// Both the dialog match and the button tag must hold; any other dialog or button does
		// nothing.
		if (p1.isDialogButton("dialog", p2, "button", "DialogPermissions") && p2.tag == "ButtonAppSettings") {
			fragment.viewModel.state.awaitingWritePermissionResult = true
			fragment.permissionHelper.openAppSettings()
		}
	}
}
