/*
 * Holds state tied to one activity: a weak reference so the activity is not kept alive, a Koin
 * application and config assigned later, an optional callback, extras, and a screenshot with its
 * taken flag.
 */
package app.navigation

import android.app.Activity
import android.graphics.Bitmap
import listeners.ListenerRegistry
import org.koin.core.KoinApplication
import app.config.AppConfig
import java.lang.ref.WeakReference

class ActivityKoinHolder : ListenerRegistry {

    var activityRef = WeakReference<Activity>(null)
    val activity: Activity? get() = activityRef.get()

    var initialized = false
    lateinit var koinInstance: KoinApplication

    var activityCallback: ((Activity) -> Unit)? = null
    var extras: Map<String, Any?>? = null

    var screenshot: Bitmap? = null
    var screenshotTaken = false

    lateinit var config: AppConfig
}
