/*
 * Starts a Play update check for a hosted activity. Each setHost call refreshes the weak activity
 * reference. Unless hasShown is already set, it waits a second in the activity's lifecycle scope
 * and then registers UpdateInfoHandler on the app update info task. UpdateInfoHandler sets
 * hasShown after it shows its dialog, so later hosts start no new checks.
 */
package app.html

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import filebrowser.ViewState
import app.ui.common.DialogFactory
import app.ui.common.FeatureFlags2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class GooglePlayUpdateManager(
  val settingsManager: ViewState,
  val dialogPresenter: DialogFactory
) : FeatureFlags2 {
  var hasShown = false
  var activityRef = WeakReference<AppCompatActivity>(null)

  override fun setHost(activity: AppCompatActivity) {
    activityRef = WeakReference(activity)
    if (hasShown) return

    activity.lifecycleScope.launch {
      delay(1000)
      val onUpdateInfo: (AppUpdateInfo) -> Unit = UpdateInfoHandler(this@GooglePlayUpdateManager)
      // If the activity was collected during the delay, this check is dropped.
      val appUpdateManager = AppUpdateManagerFactory.create(activityRef.get() ?: return@launch)
      val appUpdateInfoTask = appUpdateManager.appUpdateInfo
      appUpdateInfoTask.addOnSuccessListener(onUpdateInfo)
    }
  }
}
