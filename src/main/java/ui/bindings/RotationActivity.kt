/*
 * Activity base that tracks the system auto-rotate setting and lets callers lock the orientation.
 * Its RotationObserver is registered in onCreate and unregistered in onDestroy, and it rereads the
 * setting on each change. setOrientationLocked stores the lock in the shared ListenerRegistry
 * flag, which BaseFragment.applyOrientation checks before changing the orientation.
 */
package ui.bindings

import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import listeners.ListenerRegistry
import app.router.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class RotationActivity(layoutRes: Int) : AppCompatActivity(layoutRes), KoinComponent {
    class RotationObserver(handler: Handler) : ContentObserver(handler) {
        /**
         * Set in onCreate and cleared in onDestroy; while it is null, a refresh keeps the last
         * value.
         */
        var context: Context? = null
        var autoRotateEnabled: Boolean = false

        fun refreshRotationSetting() {
            val ctx = context ?: return
            // Only 1 counts as enabled, and a missing setting defaults to 0, which reads as off.
            autoRotateEnabled = Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            refreshRotationSetting()
        }
    }

    private val router: Router by inject()

    val rotationObserver: RotationObserver = run {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        RotationObserver(handler)
    }

    fun setOrientationLocked(locked: Boolean) {
        // Stored before the request so later applyOrientation calls see the lock.
        ListenerRegistry.listener.screenshotTaken = locked
        if (!locked) {
            setRequestedOrientation(if (rotationObserver.autoRotateEnabled) 4 else 2)
        } else {
            setRequestedOrientation(14)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The flag lives in the shared registry, so a lock set before this activity existed is
        // applied again here.
        ListenerRegistry.listener.screenshotTaken.takeIf { it }?.let { setOrientationLocked(true) }
        val observer = rotationObserver
        observer.context = this
        // Read once up front so autoRotateEnabled is current before any change notification
        // arrives.
        observer.refreshRotationSetting()
        // Passing true also delivers changes for descendant URIs.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, observer)
    }

    override fun onDestroy() {
        val observer = rotationObserver
        observer.context = null
        getContentResolver().unregisterContentObserver(observer)
        super.onDestroy()
    }
}
