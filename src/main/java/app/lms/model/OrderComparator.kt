/*
 * Sorts items ascending by Activity2 position, null as 0; other types throw ClassCastException.
 */
package app.lms.model

import java.util.Comparator

class OrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as Activity2).position ?: 0,
        (b as Activity2).position ?: 0
    )
}
