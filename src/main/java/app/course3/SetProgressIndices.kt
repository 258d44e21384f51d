package app.course3

/**
 * Runs when the unit screen is created: opens it on the given course and unit.
 */
class SetProgressIndices(
    private val fragment: UnitFragment,
    private val courseId: Int,
    private val unitId: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.courseId = courseId
        fragment.viewModel.state.unitId = unitId
    }
}
