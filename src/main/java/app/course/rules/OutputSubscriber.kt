/*
 * Wires a view model Output to the rules fragment: snapshots become section lists for the adapter,
 * refreshing drives the spinner, and errors go to apiService.
 */
package app.course.rules

import app.courseunit.AssignmentViewModel
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.jvm.internal.Lambda

internal class OutputSubscriber(private val owner: CourseCompletionRulesFragment) : Lambda<Unit>(1), Function1<AssignmentViewModel.Output, Unit> {
    override fun invoke(p1: AssignmentViewModel.Output) {
        // Each subscription is added to owner.disposables, so disposing that container ends all
        // three.
        p1.snapshots.map(RulesItemsBuilder(owner)).subscribe(RulesListConsumer(owner)).addTo(owner.disposables)
        p1.refreshing.subscribe(RefreshingConsumer(owner)).addTo(owner.disposables)
        p1.errors.subscribe(ErrorReporter(owner)).addTo(owner.disposables)
    }
}
