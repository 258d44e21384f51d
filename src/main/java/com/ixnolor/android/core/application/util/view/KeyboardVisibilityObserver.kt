/*
 * Once the lifecycle event leads to DESTROYED, the given listener is removed as a pre-draw
 * listener of the view's tree observer, and this observer removes itself from the owner's
 * lifecycle.
 */
package com.ixnolor.android.core.application.util.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.recorder.VisibilityListener

class KeyboardVisibilityObserver(
    private val view: View,
    private val listener: VisibilityListener,
    private val owner: LifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) {
            // Any throwable from either removal is swallowed, so teardown cannot crash here.
            runCatching {
                view.viewTreeObserver?.removeOnPreDrawListener(listener)
                owner.lifecycle.removeObserver(this)
            }
        }
    }
}
