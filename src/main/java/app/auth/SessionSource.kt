/*
 * The session and profile contract, which mixes plain synchronous calls with RxJava Observables.
 * isLoggedIn, getAppVersion and getDisplayDomain answer immediately. Domain, profile, user and
 * event data arrive asynchronously. DomainInfo is statistics.DomainStatistics, and UserInfo is
 * DomainUsersResponseJson.
 */
package app.auth

import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import statistics.DomainStatistics as DomainInfo
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson as UserInfo
import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface SessionSource {
    fun isLoggedIn(): Boolean
    fun resetSession()
    fun refreshSession()
    fun clearCache()

    fun getAppVersion(): String
    fun getDisplayDomain(): String
    fun getDomainInfo(): AssignmentObservable<DomainInfo>

    fun getProfile(): AssignmentObservable<BranchLookup<UserProfile>>
    /**
     * Returns the same BranchLookup type as getProfile, but takes an isUpdate flag.
     */
    fun fetchProfile(isUpdate: Boolean): AssignmentObservable<BranchLookup<UserProfile>>

    fun getUserProfile(id: Int): AssignmentObservable<UserProfile>
    /**
     * startDate and endDate default to null, so callers may pass only the token and courseId.
     */
    fun getUserInfo(userToken: String?, courseId: Int, startDate: Int? = null, endDate: Int? = null): AssignmentObservable<UserInfo>
    fun getUserEvents(dashboardId: Int): AssignmentObservable<List<UserEvent>>
}
