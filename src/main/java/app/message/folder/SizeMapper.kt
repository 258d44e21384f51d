/*
 * Maps any list to its element count, so an empty list gives 0.
 */
package app.message.folder

import kotlin.jvm.internal.Lambda

internal object SizeMapper : Lambda<Int>(1), Function1<List<*>, Int> {
    override fun invoke(p1: List<*>): Int = p1.size
}
