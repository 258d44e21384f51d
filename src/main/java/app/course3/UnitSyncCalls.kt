package app.course3

import app.auth.UnitSyncRepository
import app.course4.CourseItem
import app.lms.model.AccessState
import app.lms.model.Lesson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** The unit's access state, as the unit pages check it before loading a unit. */
fun UnitSyncRepository.syncUnit(courseId: Int, unitId: Int): Observable<AccessState> = getUnitRating(courseId, unitId)

/** Queues the unit's content for download and emits its download state with the unit. */
fun UnitSyncRepository.downloadUnit(course: CourseItem, unit: Lesson, reload: Boolean) = addUnitToCourse(course, unit, reload)

/** The unit view models' tasks: each call of the returned function runs [task] for one input. */
fun <I : Any, O : Any> reactiveProperty(task: (I) -> Observable<O>): (I) -> Observable<O> = task

object TransformFactory {
    /** True when the unit is open to the user. */
    val attachmentMapper = Function<AccessState, Boolean> { it == AccessState.AccessOpen }
}
