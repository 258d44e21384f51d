/*
 * Pushes each emitted AssignmentViewModel.State into the owner's bindings by calling accept, so
 * observers of those bindings receive it.
 */
package app.course.rules

import app.coursedetails.AssignmentViewModelOwner
import app.courseunit.AssignmentViewModel
import kotlin.jvm.internal.Lambda

internal class ResultConsumer(private val owner: AssignmentViewModelOwner) : Lambda<Unit>(1), Function1<AssignmentViewModel.State, Unit> {
    override fun invoke(p1: AssignmentViewModel.State) {
        owner.bindings.accept(p1)
    }
}
