/*
 * Observes a dialog fragment's lifecycle and acts only on destroy. All the other callbacks are
 * empty overrides.
 */
package com.ixnolor.android.core.application.util.impl.dialog_presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Removes itself from the observed fragment's lifecycle once it is destroyed.
 */
internal class DialogLifeCycleObserver : DefaultLifecycleObserver {

    /**
     * The reference starts empty. DefaultDialogPresenter replaces it before each dialog is shown.
     */
    var fragmentRef: WeakReference<Fragment> = WeakReference(null)

    override fun onDestroy(owner: LifecycleOwner) {
        // Removal targets the fragment currently in fragmentRef, not the owner passed in. If the
        // reference has been cleared, nothing is removed.
        fragmentRef.get()?.run {
            this.lifecycle.removeObserver(this@DialogLifeCycleObserver)
        }
    }


    override fun onCreate(owner: LifecycleOwner) { }
    override fun onStart(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onResume(owner: LifecycleOwner) { }
    override fun onStop(owner: LifecycleOwner) { }
}
