/*
 * Hands each click event it receives to the fragment's refreshSubject through that subject's b
 * method.
 */
package app.courseunit

import app.coursedetails.CourseDetailsFragment

class UnitClickAction(
    private val viewModel: CourseDetailsFragment
) : (IltSessionViewModel.ClickEvent) -> Unit {

    override fun invoke(event: IltSessionViewModel.ClickEvent) {
        viewModel.refreshSubject.b(event)
    }
}
