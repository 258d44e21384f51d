/*
 * Lets category rows span the whole grid width, while every other item takes one column.
 */
package app.courses

import androidx.recyclerview.widget.GridLayoutManager
import catalog.CatalogItem
import com.ixnolor.android.core.application.util.GridLayoutManagerWithoutPredictiveAnimations

/** Gives the number of spanned columns for each item */
class CourseSpanSizeLookup(
    private val fragment: CourseListFragment,
    private val layoutManager: GridLayoutManagerWithoutPredictiveAnimations
): GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        val item = fragment.adapter.items.getOrNull(position)

        // A position past the end of the items gives null, so it gets one column.
        return if (item is CatalogItem.CategoryItem) layoutManager.spanCount else 1
    }
}
