/*
 * Wraps the server API's user, terms, profile and domain calls behind CatalogApi, mostly by
 * widening each response to the interface type the caller expects. Construction starts a lasting
 * subscription that copies stored user accounts into the session. getCatalog and getLeaderboard
 * also push their results into the session. getLeaderboard combines the stored users with a
 * download that caches the profile in the store.
 */
package app.course.units

import app.data.api.CatalogApi
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import app.db.DbUsers
import statistics.DomainStatistics
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson as DomainUser
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import profile.UserProfileSummary
import app.unit.UnitController as UserSession
import userdata.Archivable
import userdata.Deletable
import userdata.UserEventSource
import userdata.UserStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class UserRepository(
    private val dbUsers: DbUsers,
    private val schedulers: SchedulerProvider,
    private val userSession: UserSession,
    private val serverAPI: ApiService
) : CatalogApi {

    /**
     * The subscription is made at construction and its Disposable is not kept, so every later
     * change to the stored users updates the session. Errors go to Functions.ON_ERROR_MISSING.
     */
    init {
        dbUsers.getUsers()
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // keep the session in line with the stored user accounts
            .subscribe({ userAccounts -> userSession.setUserAccounts(userAccounts) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    override fun getProfile(): Observable<DomainStatistics> {
        return serverAPI.getDomainStatistics()
            .map<DomainStatistics> { it }
    }

    /**
     * The session's terms acceptance is set on the serial background scheduler, once per emission,
     * before the response reaches the caller.
     */
    override fun getCatalog(): Observable<Deletable> {
        val getTermsObservable = serverAPI.getTermsAcceptance()
            .observeOn(schedulers.backgroundSerial())
            .doOnNext({ terms -> userSession.setTermsAcceptance(terms) })

        return getTermsObservable
            .map<Deletable> { it }
    }

    override fun resetPassword(email: String): Observable<Archivable> {
        return serverAPI.resetPassword(email)
            .map<Archivable> { it }
    }

    override fun getSchedule(): Observable<UserStatus> {
        return serverAPI.getTerms()
            .map<UserStatus> { it }
    }

    override fun getReport(groupId: String, offset: Int, start: Int?, limit: Int?): Observable<DomainUser> {
        return serverAPI.getDomainUsers(groupId, offset, start, limit)
            .map<DomainUser> { it }
    }

    override fun getGradebook(startFromIndex: Int): Observable<UserEventSource> {
        return serverAPI.getUserEvents(startFromIndex)
            .map<UserEventSource> { it }
    }

    override fun getCertificate(tViewPageNumber: Int): Observable<UserProfileSummary> {
        return serverAPI.getUserProfileById(tViewPageNumber)
            .map<UserProfileSummary> { it }
    }

    /**
     * loggedInUser lives only for this call. Once the download has run, later store emissions
     * report the downloaded user ahead of the first stored one. The session is updated only when
     * syncLoggedInUser is true, and results arrive on the main scheduler.
     */
    override fun getLeaderboard(syncLoggedInUser: Boolean): Observable<UserProfileSummary> {
        var loggedInUser: UserProfileSummary? = null

        val getUserObservable = serverAPI.getUserProfile()
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // cache the logged in user to the DB
            .map { user -> user.also { dbUsers.insertUser(it) } }
            .doOnNext { user -> loggedInUser = user }

        val fetchedSingleUserObservable = dbUsers.getUsers()
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // fall back to the download while no user is known yet
            .flatMap({ users ->
                val user = loggedInUser ?: users.firstOrNull()
                // Example: with no stored users and no download yet, user is null, so the profile
                // download runs and its user is inserted into the store and emitted. A store
                // holding users A and B yields A.
                if (user == null) getUserObservable else ObservableJust(user)
            }, false, Integer.MAX_VALUE)

        val getUserObservables = when {
            syncLoggedInUser -> Observable.concat(fetchedSingleUserObservable, getUserObservable)
            else -> fetchedSingleUserObservable
        }

        return getUserObservables
            .doOnNext(
                { user -> if (syncLoggedInUser) userSession.setLoggedInUser(user) }
            )
            .observeOn(schedulers.main())
    }
}
