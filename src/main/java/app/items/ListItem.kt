/*
 * Gives the rows of one mixed list a single sealed type, so a when over its data-class cases can
 * cover every kind exhaustively.
 */
package app.items

import app.files.SharedFileItem as SharedFile
import catalog.Course
import unifiedsearch.UnifiedSearchViewModel.UnitSearchResult

sealed class ListItem {
    data class CourseItem(val course: Course) : ListItem()
    data class UnitItem(val result: UnitSearchResult) : ListItem()
    data class SharedFileItem(val sharedFile: SharedFile) : ListItem()
    data class RecentSearchItem(val searchTerm: String) : ListItem()
}
