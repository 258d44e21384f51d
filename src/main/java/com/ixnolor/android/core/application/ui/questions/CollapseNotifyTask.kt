/*
 * Callable task that collapses a weakly held ExpandableHtmlView and then runs its onHeightChanged
 * callback; each step does nothing if the view is gone.
 */
package com.ixnolor.android.core.application.ui.questions

import java.lang.ref.WeakReference

class CollapseNotifyTask(
        private val reference: WeakReference<ExpandableHtmlView>
) : () -> Unit {

    override fun invoke() {
        reference.get()
                ?.collapse()

        reference.get()
                ?.onHeightChanged
                ?.invoke()
    }
}
