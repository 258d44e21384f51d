package app.navigation

import android.app.Activity
import android.graphics.Bitmap
import listeners.ListenerRegistry
import org.koin.core.KoinApplication
import settings.AppConfig
import java.lang.ref.WeakReference

class ActivityKoinHolder : ListenerRegistry {

    private var activityRef = WeakReference<Activity>(null)
    val activity: Activity? get() = activityRef.get()

    var initialized = false
    private lateinit var _koinInstance: KoinApplication
    fun getKoinInstance(): KoinApplication = _koinInstance

    var activityCallback: ((Activity) -> Unit)? = null
    var extras: Map<String, Any?>? = null

    var screenshot: Bitmap? = null
    var screenshotTaken = false

    lateinit var config: AppConfig
}
