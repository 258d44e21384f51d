package app.test

import entities.LearningUnit

class UnitAssigner(
    val fragment: UnitTestBeginEndFragment,
    val unit: LearningUnit
) : () -> Unit {
    /**
     * Sets the view model's unit to the one captured at construction.
     */
    override fun invoke() {
        fragment.viewModel.unit = unit
    }
}
