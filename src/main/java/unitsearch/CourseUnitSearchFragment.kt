/*
 * Shows the units of the screen's course results as rows and ties the pull spinner to course
 * loading.
 */
package unitsearch

import app.items.ListItem
import unifiedsearch.SearchTabFragment
import unifiedsearch.UnifiedSearchViewModel
import unifiedsearch.observe

/** The course units tab of the unified search screen. */
class CourseUnitSearchFragment : SearchTabFragment() {
    override fun bindResults(output: UnifiedSearchViewModel.Output) {
        // Each emission replaces the whole list, with one row per unit.
        disposables.add(output.courses.observe { results -> adapter.items = results.units.map { ListItem.UnitItem(it) } })
        disposables.add(output.loadingCourses.observe { swipeRefreshLayout.isRefreshing = it })
    }
}
