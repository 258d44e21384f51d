/*
 * Given the submit result, reloads the unit named by the view model's unitRef, removes finished
 * lessons and runs prefetchIfNeeded, then chains a counter, error tracking and a handler that
 * swallows errors.
 */
package app.course3

import hi.CounterSubject

class SubmitAction(private val viewModel: SingleUnitViewModel) : (Boolean) -> Any {
    override fun invoke(success: Boolean): Any {
        val counter = CounterSubject()
        return viewModel.useCase
            .load(viewModel.state.unitRef, false)
            .map { unit: Unit ->
                viewModel.removeFinishedLesson(unit)
                // The unit is returned unchanged, so this map only adds side effects.
                viewModel.prefetchIfNeeded()
                unit
            }
            .applyOptionalAction(counter)
            .withErrorTracking(viewModel.completionHelper)
            .ignoreError(IgnoreErrorHandler)
    }
}
