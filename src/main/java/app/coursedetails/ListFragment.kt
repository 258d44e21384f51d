package app.coursedetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coursedetails.AbstractCourseFragment

/**
 * A tab whose content is a pull-to-refresh list that the host screen's header follows while it
 * scrolls (the message folders); AbstractCourseFragment tracks the list's scroll.
 */
abstract class ListFragment(layoutRes: Int) : AbstractCourseFragment(layoutRes) {

    /**
     * Makes [recyclerView] the list the host follows; a [header] view, when given, is kept at the
     * list's top padding so the list starts below it.
     */
    fun attachRecyclerView(recyclerView: RecyclerView, header: View?) {
        recyclerView.isNestedScrollingEnabled = true
        header?.let { view ->
            view.post { recyclerView.setPadding(recyclerView.paddingLeft, view.height, recyclerView.paddingRight, recyclerView.paddingBottom) }
        }
    }
}
