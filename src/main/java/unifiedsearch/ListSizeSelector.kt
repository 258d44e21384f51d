/*
 * Returns the size of any list, whatever its element type.
 */
package unifiedsearch

import kotlin.jvm.internal.Lambda

object ListSizeSelector : Lambda<Int>(1), (List<*>) -> Int {
    override fun invoke(p1: List<*>): Int {
        return p1.size
    }
}
