package app.courses

import app.lms.model.AccessState as UnitAccessStatus
import io.reactivex.rxjava3.core.Observable

/**
 * Action to run when a course is selected
 */
internal class CourseSelectionHandler(
    private val viewModel: CourseListViewModel
): (Course) -> Any {
    override fun invoke(course: Course) =
        with(viewModel) {
            // Records the latest selection so that results for an earlier selection are dropped by
            // the filter below.
            courseId = course.id

            // Falls back to the start unit; with neither, it opens course details as accessible.
            val unitIndex = course.currentUnitId ?: course.startUnitId

            (if (unitIndex == null) {
                Observable.just(
                    AccessStatusAndAction(UnitAccessStatus.AccessOpen, NavigateToCourseDetails(course, router))
                )
            }
            else {
                unitListUseCase
                    .getUnitAccess(course.id, unitIndex)
                    .map { AccessStatusAndAction(it, NavigateToCourseUnit(router, course, unitIndex)) }
            })
                .filter { courseId == course.id }
                // An open unit (or course) is opened at once; any other state is shown to the user.
                .doOnNext { if (it.status == UnitAccessStatus.AccessOpen) it.action() }
                .map { CourseListViewModel.AccessStatusAndCourse(it.status, course) }
                .toUiResult()
        }
}
