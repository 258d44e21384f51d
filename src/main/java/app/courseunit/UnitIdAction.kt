/*
 * Wraps each unit id it receives, null included, in a BranchLookup and accepts it on the
 * fragment's proceedSubject.
 */
package app.courseunit

import app.common.BranchLookup
import app.coursedetails.CourseDetailsFragment

class UnitIdAction(
    private val viewModel: CourseDetailsFragment
) : (Int?) -> Unit {

    override fun invoke(unitId: Int?) {
        viewModel.proceedSubject.accept(BranchLookup(unitId))
    }
}
