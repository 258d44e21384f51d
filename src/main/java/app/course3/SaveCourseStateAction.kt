/*
 * When run, copies a page's position, course and lesson into the container fragment's view model
 * state. It keeps the given SingleUnitViewModel, which may be null, only through a weak reference.
 */
package app.course3

import app.course4.CourseItem
import app.lms.model.Lesson
import java.lang.ref.WeakReference

class SaveCourseStateAction(
    private val fragment: UnitContainerFragment,
    private val position: Int,
    private val course: CourseItem?,
    private val item: Lesson,
    private val viewModel: SingleUnitViewModel?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.position = position
        fragment.viewModel.state.course = course
        fragment.viewModel.state.unit = item
        fragment.viewModel.unitViewModelRef = WeakReference(viewModel)
    }
}
