package unifiedsearch

import app.dispatch2.DocumentResultHandler
import app.items.ListItem
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.core.Observable
import app.stream.SharedStream as SharedSource
import hi.SharedStreamFactory
import streams.StreamDefaults

class SearchItemStateMapper(private val viewModel: UnifiedSearchViewModel) : Lambda<SharedSource<SearchItemState>>(1), (ListItem) -> SharedSource<SearchItemState> {
    override fun invoke(item: ListItem): SharedSource<SearchItemState> {
        // Only unit rows carry per-unit state; every other item gets an empty source with the
        // default state.
        if (item !is ListItem.UnitItem) {
            return SharedSource<SearchItemState>(Observable.empty(), StreamDefaults.EMPTY)
        }

        val result = item.result
        val courseId = result.course.id
        val unitId = result.unit.id
        // Loads the unit, looks it up in the unit list, then maps the outcome onto this row.
        return SharedStreamFactory.fromObservable(
            viewModel.unitListUseCase
                .loadUnit(courseId, unitId)
                .map(UnitListLookup(viewModel, courseId, unitId, 0))
                .map(DocumentResultHandler(item, 11))
        )
    }
}
