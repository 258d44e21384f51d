/*
 * Catalog, profile, schedule, gradebook, report and leaderboard reads, each delivered as an RxJava
 * Observable of a single result type.
 */
package app.data.api

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import statistics.DomainStatistics as Profile
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson as Report
import app.user.User
import userdata.Archivable
import userdata.Deletable
import userdata.UserEventSource
import userdata.UserStatus

interface CatalogApi {

    fun getCatalog(): AssignmentObservable<Deletable>

    fun getProfile(): AssignmentObservable<Profile>

    fun getSchedule(): AssignmentObservable<UserStatus>

    fun getGradebook(page: Int): AssignmentObservable<UserEventSource>

    fun getCertificate(courseId: Int): AssignmentObservable<User>

    /**
     * userId and excludeId are nullable, so callers may leave either one out.
     */
    fun getReport(query: String, include: Int, userId: Int?, excludeId: Int?): AssignmentObservable<Report>

    fun getLeaderboard(excludeSelf: Boolean): AssignmentObservable<User>

    /**
     * Unless an implementation overrides it, this returns the same stream as resetPassword, with
     * actionId passed through unchanged.
     */
    fun getCourseDetails(actionId: String): AssignmentObservable<Archivable> = resetPassword(actionId)
    fun resetPassword(email: String): AssignmentObservable<Archivable>
}
