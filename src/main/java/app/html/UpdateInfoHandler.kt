/*
 * Decides whether to show the update dialog for Play update info, and shows it. It goes on only
 * when an update is available, the offered version code is above the stored one, no dialog is
 * showing and the activity is still alive. It then sets an UpdateDialogClickHandler for that
 * version code as the click listener, shows the dialog and sets the manager's hasShown.
 */
package app.html

import app.ui.common.DialogFactory.DialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixnolor.android.application.R

class UpdateInfoHandler(private val manager: GooglePlayUpdateManager) : (AppUpdateInfo) -> Unit {

  override fun invoke(updateInfo: AppUpdateInfo) {
    if (updateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return

    val lastSuppressedVersion = manager.settingsManager.getIndex()
    // For example, a stored 41 with 42 offered shows the dialog, while a stored 42 with 42 offered
    // does not. When nothing is stored, this check always passes.
    val isNewOrUnseenVersion = lastSuppressedVersion == null || updateInfo.availableVersionCode() > lastSuppressedVersion
    if (!isNewOrUnseenVersion || manager.dialogPresenter.isShowing()) return

    val requestCode = updateInfo.availableVersionCode()
    val activity = manager.activityRef.get() ?: return

    manager.dialogPresenter.setClickListener(
      UpdateDialogClickHandler(
        manager,
        requestCode
      )
    )
    manager.dialogPresenter.show(
      title = activity.getString(R.string.dialog_title_update_available),
      message = activity.getString(R.string.dialog_message_update_available),
      tag = "GooglePlayUpdateDialog",
      checkboxLabel = activity.getString(R.string.remind_me_again),
      checkboxChecked = true,
      buttons = listOf(
        DialogBuilder.DialogButton(tag = "GooglePlayUpdateDialog.NotNow", text = activity.getString(R.string.dialog_button_not_now)),
        DialogBuilder.DialogButton(tag = "GooglePlayUpdateDialog.Update", text = activity.getString(R.string.dialog_button_update), isDefault = true)
      )
    )
    manager.hasShown = true
  }
}
