package app.screens

import com.ixnolor.android.core.application.ui.MainActivity
import java.lang.ref.WeakReference
import v0.ActivityRunnable

class ActivityUiCallback(
        private val activity: MainActivity,
        private val activityRef: WeakReference<MainActivity>
) : (Map<String, String>?) -> Unit
{
    override fun invoke(params: Map<String, String>?)
    {
        // params are ignored; the runnable is posted to run on the activity's UI thread.
        activity.runOnUiThread(ActivityRunnable(activityRef, activity, 2))
    }
}
