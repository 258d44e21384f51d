/*
 * Calls adjustScrollOffset on the fragment if it is still reachable, ignoring any exception.
 */
package app.likert

import java.lang.ref.WeakReference

class RefreshOnLayoutAction(

    private val weakFragment: WeakReference<LikertScaleFragment>,

    ) : () -> Unit {

    override fun invoke() {
        runCatching { weakFragment.get()?.adjustScrollOffset() }
    }

}
