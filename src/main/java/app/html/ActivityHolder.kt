package app.html

import androidx.appcompat.app.AppCompatActivity
import app.ui.common.ActivityHost
import java.lang.ref.WeakReference

/** Holds the current activity through a weak reference to avoid leaks. */
class ActivityHolder : ActivityHost {
  private var activityRef = WeakReference<AppCompatActivity>(null)
  /**
   * Passing null clears the held activity.
   */
  override fun setActivity(act: AppCompatActivity?) { activityRef = WeakReference(act) }
  /**
   * Returns null once the activity has been garbage-collected.
   */
  override fun getActivity(): AppCompatActivity? = activityRef.get()
}
