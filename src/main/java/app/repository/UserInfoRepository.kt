/*
 * Implements SessionSource by forwarding each call to the domain session, the user session
 * controller, the catalog API, the account store, the player or the version provider, with light
 * mapping. Profile data comes either from the session controller's state stream or, on request,
 * from the leaderboard call mapped into the same BranchLookup type.
 */
package app.repository

import com.ixnolor.android.core.domain.entities.user.UserProfile
import app.auth.SessionSource
import app.common.BranchLookup
import app.data.api.CatalogApi
import app.dispatch2.MapResult
import app.dispatch2.SwitchFunction
import statistics.DomainStatistics as DomainInfo
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson as UserInfo
import app.network.ApiSession
import app.network.UserAccountStore
import app.unit.Player
import app.unit.UnitController
import app.util2.AppVersionProvider
import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import io.reactivex.rxjava3.core.Observable

class UserInfoRepository(
    val domainManager: ApiSession,
    val userSession: UnitController,
    val usersRepository: CatalogApi,
    val reachabilityManager: UserAccountStore,
    val contentAndProgressSynchronizer: Player,
    val appUtil: AppVersionProvider
) : SessionSource {
    /**
     * A null display domain becomes an empty string.
     */
    override fun getDisplayDomain(): String = domainManager.getDisplayDomain().orEmpty()

    override fun getDomainInfo(): Observable<DomainInfo> = usersRepository.getProfile()

    override fun getAppVersion(): String = appUtil.getAppVersion()

    /**
     * hide() keeps subscribers from reaching the controller's underlying stream type.
     */
    override fun getProfile(): Observable<BranchLookup<UserProfile>> = userSession.getStateStream().hide()

    override fun getUserEvents(userId: Int): Observable<List<UserEvent>> = usersRepository.getGradebook(userId).map(MapResult.userEvents)

    override fun getUserProfile(userId: Int): Observable<UserProfile> =
        usersRepository.getCertificate(userId)

    /**
     * A null next becomes an empty string before the report call; the ids are passed through,
     * nulls included.
     */
    override fun getUserInfo(next: String?, userId: Int, eventId: Int?, courseId: Int?): Observable<UserInfo> =
        usersRepository.getReport(next ?: "", userId, eventId, courseId)

    /**
     * The edit flag is passed to getLeaderboard, and wrapperCreator maps each value into a
     * BranchLookup.
     */
    override fun fetchProfile(edit: Boolean): Observable<BranchLookup<UserProfile>> =
        usersRepository.getLeaderboard(edit).map(MapResult.wrapperCreator)

    /**
     * Answers from the account store's isActive, not from the session controller.
     */
    override fun isLoggedIn(): Boolean = reachabilityManager.isActive()

    override fun resetSession() {
        userSession.setFlags(true, true)
    }

    override fun clearCache() {
        contentAndProgressSynchronizer.stop()
    }

    override fun refreshSession() {
        // connect(true) is used here, while LoginRepository.logout passes a sign-out mode to the
        // same method.
        userSession.connect(true)
    }
}
