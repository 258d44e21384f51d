package app.auth

import app.course4.CourseItem
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

/**
 * Sealed interface for loading courses; forceReload is passed straight to the implementation.
 */
interface CourseSource {
    fun getCourses(forceReload: Boolean): AssignmentObservable<List<CourseItem>>

    /** getCourses under the name the course list calls. */
    fun loadCourses(forceReload: Boolean): AssignmentObservable<List<CourseItem>> = getCourses(forceReload)
}
