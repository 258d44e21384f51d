package app.locator

import androidx.appcompat.app.AppCompatActivity
import app.ui.common.SyncStateListener
import java.lang.ref.WeakReference

/**
 * The app's SyncStateListener (one for the app, from Koin): the screens and sheets report to it
 * whether something is loading, whether its indicator may show, and the unit sync events. It keeps
 * that state and the activity that show() last attached; it draws nothing itself.
 */
class ServiceLocator : SyncStateListener {
    private var activityRef = WeakReference<AppCompatActivity>(null)

    val activity: AppCompatActivity? get() = activityRef.get()

    var isVisible = true
        private set

    var isLoading = false
        private set

    /** The last sync event reported, null until one arrives. */
    var lastEvent: SyncStateListener.SyncEvent? = null
        private set

    override fun show(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
    }

    override fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onSyncEvent(event: SyncStateListener.SyncEvent) {
        lastEvent = event
    }
}
