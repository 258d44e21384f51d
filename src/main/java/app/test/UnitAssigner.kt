/*
 * Sets the given unit as the current unit of the fragment's unit state when invoked.
 */
package app.test

import app.lms.model.Lesson as LearningUnit

class UnitAssigner(
    val fragment: UnitTestBeginEndFragment,
    val unit: LearningUnit
) : () -> Unit {
    override fun invoke() {
        fragment.unitState.unit = unit
    }
}
