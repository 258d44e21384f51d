/*
 * When run, reads the activity back from its weak reference and, only if it still exists, stores a
 * new weak reference to it on the registry and passes it to the registry's activity callback.
 */
package app.screens

import android.view.View
import com.ixnolor.android.core.application.ui.MainActivity
import java.lang.ref.WeakReference
import listeners.ListenerRegistry
import app.navigation.ActivityKoinHolder as ListenerRegistryImpl

/**
 * Hands the activity, while it is still alive, to the listener registry.
 */
class ActivityRefresher(view: View, private val activityRef: WeakReference<*>) : Runnable
{
    override fun run()
    {
        val registry = ListenerRegistry.listener
        (activityRef.get() as MainActivity?)?.let {
            // The registry's listener must be this holder type, or the cast throws.
            val registryImpl = registry as ListenerRegistryImpl
            registryImpl.activityRef = WeakReference(it)
            registryImpl.activityCallback?.invoke(it)
        }
    }
}
