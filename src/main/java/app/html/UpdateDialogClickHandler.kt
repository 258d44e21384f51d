/*
 * Handles button clicks on the update dialog that UpdateInfoHandler shows, and ignores clicks from
 * other dialogs or from handles that aren't a DialogBuilder. Both buttons dismiss the dialog. When
 * the dialog isn't dismissible, both first store the offered version code, and UpdateInfoHandler
 * then skips that version and any lower one. Update also tries to open the app's Play Store page.
 */
package app.html

import android.content.Intent
import android.net.Uri
import app.ui.common.DialogFactory.DialogBuilder
import app.ui.common.DialogFactory.DialogHandle
import app.ui.common.isDialogButton as matches

class UpdateDialogClickHandler(
  private val manager: GooglePlayUpdateManager,
  private val requestCode: Int
) : Function2<DialogHandle, DialogBuilder.DialogButton, Unit> {

  override fun invoke(dialog: DialogHandle, button: DialogBuilder.DialogButton) {
    if (!dialog.matches("dialog", button, "button", "GooglePlayUpdateDialog")) return
    if (dialog !is DialogBuilder) return

    when (button.id) {
      "GooglePlayUpdateDialog.Update" -> {
        if (!dialog.isDismissible) {
          manager.settingsManager.setIndex(requestCode)
        }

        try {
          val activity = manager.activityRef.get()
          if (activity != null) {
            val pkg = activity.packageName
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
            ).apply {
              // The view intent is limited to the Play Store app. If that app can't handle it,
              // startActivity throws and the catch below swallows the error.
              setPackage("com.android.vending")
            }

            manager.activityRef.get()?.startActivity(intent)
          }
        } catch (_: Throwable) {
          // Opening the store is best effort; the dialog is dismissed either way.
        }

        dialog.dismiss()
      }

      "GooglePlayUpdateDialog.NotNow" -> {
        if (!dialog.isDismissible) {
          manager.settingsManager.setIndex(requestCode)
        }
        dialog.dismiss()
      }
    }
  }
}
