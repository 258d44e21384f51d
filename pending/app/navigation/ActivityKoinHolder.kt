package app.navigation

import android.app.Activity
import android.graphics.Bitmap
import listeners.ListenerRegistry
import mr.c_2
import settings.AppConfig
import java.lang.ref.WeakReference

class ActivityKoinHolder : ListenerRegistry {

    private var activityRef = WeakReference<Activity>(null)
    val activity: Activity? get() = activityRef.get()

    var initialized = false
    private lateinit var _koinInstance: c_2
    fun getKoinInstance(): c_2 = _koinInstance

    var activityCallback: ((Activity) -> Unit)? = null
    var extras: Map<String, Any?>? = null

    var screenshot: Bitmap? = null
    var screenshotTaken = false

    lateinit var config: AppConfig
}
