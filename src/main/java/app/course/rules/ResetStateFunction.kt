/*
 * Turns a Unit trigger into the store's current state after setting refreshing and retry to true
 * and scrollToTop and enableRefresh to false, returning that same object.
 */
package app.course.rules

import app.courseunit.AssignmentViewModel
import kotlin.jvm.internal.Lambda

internal class ResetStateFunction(private val owner: CourseCompletionRulesFragment) : Lambda<AssignmentViewModel.State>(1), Function1<Unit, AssignmentViewModel.State> {
    override fun invoke(p1: Unit): AssignmentViewModel.State {
        val state = owner.viewModel.store.state
        state.refreshing = true
        state.retry = true
        state.scrollToTop = false
        state.enableRefresh = false
        return state
    }
}
