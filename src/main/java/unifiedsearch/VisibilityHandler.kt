/*
 * When given false, refreshes the results without forcing a server reload, and true does nothing.
 */
package unifiedsearch

import kotlin.jvm.internal.Lambda

class VisibilityHandler(private val fragment: UnifiedSearchFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            fragment.refreshResults(false)
        }
    }
}
