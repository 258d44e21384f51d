/*
 * Callable task that collapses a weakly held ExpandableHtmlView, or does nothing if the view has
 * been collected.
 */
package com.ixnolor.android.core.application.ui.questions

import java.lang.ref.WeakReference

class CollapseTask(
        private val reference: WeakReference<ExpandableHtmlView>
) : () -> Unit {

    override fun invoke() {
        reference.get()
                ?.collapse()
    }
}
