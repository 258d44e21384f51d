package com.ixnolor.android.core.application.util.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.recorder.VisibilityListener

/**
 * Calls [onVisibilityChanged] with true when the software keyboard appears and false when it goes,
 * until the view's lifecycle owner is destroyed.
 */
fun View.doWhenKeyboardVisibilityChanges(onVisibilityChanged: (Boolean) -> Unit) {
    val listener = VisibilityListener(this, onVisibilityChanged)
    viewTreeObserver.addOnPreDrawListener(listener)
    findViewTreeLifecycleOwner()?.let { owner ->
        owner.lifecycle.addObserver(KeyboardVisibilityObserver(this, listener, owner))
    }
}
