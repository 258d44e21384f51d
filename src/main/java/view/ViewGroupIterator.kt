/*
 * Walks a ViewGroup's children by index against the live childCount; remove deletes the last
 * returned child and steps back.
 */
package view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup): MutableIterator<View> {
    private var index: Int = 0
    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        group.removeViewAt(--index)
    }
}
