/*
 * Fills the courses tab of the unified search screen: the course results become the list's rows
 * and the course loading flag drives the refresh spinner.
 */
package coursesearch

import app.items.ListItem
import unifiedsearch.SearchTabFragment
import unifiedsearch.UnifiedSearchViewModel
import unifiedsearch.observe

/** The courses tab of the unified search screen. */
class CourseSearchFragment : SearchTabFragment() {
    override fun bindResults(output: UnifiedSearchViewModel.Output) {
        // Each emission replaces the adapter's whole list, with every course wrapped in a
        // CourseItem row.
        disposables.add(output.courses.observe { results -> adapter.items = results.courses.map { ListItem.CourseItem(it) } })
        disposables.add(output.loadingCourses.observe { swipeRefreshLayout.isRefreshing = it })
    }
}
