package app.screens

import com.ixnolor.android.core.application.ui.MainActivity
import java.lang.ref.WeakReference
import android.content.Intent
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity
import listeners.ListenerRegistry
import ui.VisualUserStepsPresenter

class ActivityUiCallback(
        private val activity: MainActivity,
        private val activityRef: WeakReference<MainActivity>
) : (Map<String, String>?) -> Unit
{
    override fun invoke(params: Map<String, String>?)
    {
        // params are ignored; the runnable is posted to run on the activity's UI thread. It keeps a
        // screenshot of the screen and covers it with the snapshot activity while the theme changes.
        activity.runOnUiThread {
            activityRef.get()?.let {
                ListenerRegistry.listener.screenshot = VisualUserStepsPresenter.captureView(it.window.decorView)
                it.startActivity(Intent(it, ThemeChangeSnapshotActivity::class.java))
                it.overridePendingTransition(0, 0)
            }
        }
    }
}
