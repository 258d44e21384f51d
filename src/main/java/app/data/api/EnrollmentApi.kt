/*
 * Enrollment calls built on RecentSearch, imported here as CategoryItemDecoration, and
 * SearchScope, imported as EnrollmentScope. All answers arrive as RxJava Observables.
 */
package app.data.api

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.common.functional.Unit
import app.search.RecentSearch as CategoryItemDecoration
import app.search.SearchScope as EnrollmentScope

interface EnrollmentApi {

    fun getEnrolledCourses(status: EnrollmentScope): AssignmentObservable<List<CategoryItemDecoration>>

    /**
     * Emits this package's Unit object, not kotlin.Unit, as a result with no content.
     */
    fun getCourseSummary(enrollmentId: CategoryItemDecoration): AssignmentObservable<Unit>

    fun setEnrollment(request: EnrollmentScope, status: Int): AssignmentObservable<Boolean>

    fun removeEnrollment(enrollmentId: EnrollmentScope): AssignmentObservable<Boolean>

    fun updateGroups(groupIds: List<String>, force: EnrollmentScope): AssignmentObservable<Boolean>
}
