package app.auth

import app.course4.CourseItem
import reactive.AssignmentObservable

/**
 * Sealed interface for loading courses; forceReload is passed straight to the implementation.
 */
interface CourseSource {
    fun getCourses(forceReload: Boolean): AssignmentObservable<List<CourseItem>>
}
