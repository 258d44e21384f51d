/*
 * Turns a selected list item into a shared stream of access states for its unit. Only unit items
 * produce states, and every other item gives an empty source. Each state fetched for the course
 * and unit is paired with the item for later handlers, such as the access dialog.
 */
package unifiedsearch

import app.items.ListItem
import kotlin.jvm.internal.Lambda
import app.lms.model.AccessState
import app.migration.MigrationEngine
import hi.SharedSource
import unifiedsearch.UnifiedSearchViewModel.ShowItem as SearchItemState
import hi.SharedStreamFactory

class SearchItemStateMapper(private val viewModel: UnifiedSearchViewModel) : Lambda<SharedSource<MigrationEngine, SearchItemState>>(1), (ListItem) -> SharedSource<MigrationEngine, SearchItemState> {
    override fun invoke(item: ListItem): SharedSource<MigrationEngine, SearchItemState> {
        if (item !is ListItem.UnitItem) {
            // Courses and other rows emit nothing, so no dialog or navigation follows.
            return SharedSource.empty()
        }

        val result = item.result
        val courseId = result.course.id
        val unitId = result.unit.itemId
        return SharedStreamFactory.fromObservable(
            viewModel.unitListUseCase
                .getUnitRating(courseId, unitId)
                .map { status ->
                    // An open unit is opened at once; the row then shows the access state.
                    if (status == AccessState.AccessOpen) CourseUnitOpener(viewModel, courseId, unitId)()
                    SearchItemState(status, item)
                }
        )
    }
}
