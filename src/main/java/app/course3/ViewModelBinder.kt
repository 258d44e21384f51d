/*
 * Copies the course, unit and view-model ref into the given unit state view model.
 */
package app.course3

import app.course4.CourseItem
import app.lms.model.Lesson
import app.unit2.UnitStateViewModel

internal class ViewModelBinder(
    private val course: CourseItem?,
    private val unit: Lesson?,
    private val viewModelRef: UnitContainerViewModel.ViewModelRef
) : ((UnitStateViewModel) -> Unit) {
    override fun invoke(model: UnitStateViewModel) = with(model) {
        navigator = course
        // The qualifier is needed because inside with(model) a plain unit would resolve to the
        // model's own unit.
        model.unit = this@ViewModelBinder.unit
        resultState = viewModelRef
    }
}
