package app.courseunit

import app.coursedetails.CourseDetailsFragment

/**
 * Forwards each unit id, null included, to the fragment's proceedSubject.
 */
class UnitIdAction(
    private val viewModel: CourseDetailsFragment
) : (Int?) -> Unit {

    override fun invoke(unitId: Int?) {
        viewModel.proceedSubject.b(unitId)
    }
}
