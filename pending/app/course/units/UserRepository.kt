package app.course.units

import app.data.api.CatalogApi
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import database.DbUsers
import domain.DomainStatistics
import domain.DomainUser
import jm.y_2
import profile.UserProfileSummary
import session.UserSession
import userdata.Archivable
import userdata.Deletable
import userdata.UserEventSource
import userdata.UserStatus
import yl.j_2

class UserRepository(
    private val dbUsers: DbUsers,
    private val schedulers: SchedulerProvider,
    private val userSession: UserSession,
    private val serverAPI: ApiService
) : CatalogApi {

    /**
     * Runs at construction: each user list read from the store is passed to
     * userSession.setUserAccounts.
     */
    init {
        dbUsers.getUsers()
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // keep the session in line with the stored user accounts
            .z({ userAccounts -> userSession.setUserAccounts(userAccounts) }, em.a_2.e, em.a_2.c)
    }

    override fun getProfile(): j_2<DomainStatistics> {
        return serverAPI.getDomainStatistics()
            .p<DomainStatistics> { it }
    }

    /**
     * The terms result is stored in the session as a side step and is also returned to the caller.
     */
    override fun getCatalog(): j_2<Deletable> {
        val getTermsObservable = serverAPI.getTermsAcceptance()
            .s(schedulers.backgroundSerial())
            .i({ terms -> userSession.setTermsAcceptance(terms) }, em.a_2.d, em.a_2.c, em.a_2.c)

        return getTermsObservable
            .p<Deletable> { it }
    }

    override fun resetPassword(email: String): j_2<Archivable> {
        return serverAPI.resetPassword(email)
            .p<Archivable> { it }
    }

    override fun getSchedule(): j_2<UserStatus> {
        return serverAPI.getTerms()
            .p<UserStatus> { it }
    }

    override fun getReport(groupId: String, offset: Int, start: Int?, limit: Int?): j_2<DomainUser> {
        return serverAPI.getDomainUsers(groupId, offset, start, limit)
            .p<DomainUser> { it }
    }

    override fun getGradebook(startFromIndex: Int): j_2<UserEventSource> {
        return serverAPI.getUserEvents(startFromIndex)
            .p<UserEventSource> { it }
    }

    override fun getCertificate(tViewPageNumber: Int): j_2<UserProfileSummary> {
        return serverAPI.getUserProfileById(tViewPageNumber)
            .p<UserProfileSummary> { it }
    }

    /**
     * loggedInUser holds the last downloaded profile. Once it is set, it wins over the first
     * stored user.
     */
    override fun getLeaderboard(syncLoggedInUser: Boolean): j_2<UserProfileSummary> {
        var loggedInUser: UserProfileSummary? = null

        // Each downloaded profile is written to the DB and remembered in loggedInUser before it is
        // emitted.
        val getUserObservable = serverAPI.getUserProfile()
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // cache the logged in user to the DB
            .p { user -> user.also { dbUsers.insertUser(it) } }
            .v { user -> loggedInUser = user }

        // With several stored users, the first row stands in until a download sets loggedInUser.
        // The download is picked only when neither exists.
        val fetchedSingleUserObservable = dbUsers.getUsers()
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // fall back to the download while no user is known yet
            .l({ users ->
                val user = loggedInUser ?: users.firstOrNull()
                if (user == null) getUserObservable else y_2(user)
            }, false, Integer.MAX_VALUE)

        val getUserObservables = when {
            // The download is added even when a user is already stored.
            syncLoggedInUser -> j_2.d(fetchedSingleUserObservable, getUserObservable)
            else -> fetchedSingleUserObservable
        }

        // The session's logged-in user is updated only when syncLoggedInUser is true. Plain reads
        // leave it unchanged.
        return getUserObservables
            .i(
                { user -> if (syncLoggedInUser) userSession.setLoggedInUser(user) }, em.a_2.d,
                em.a_2.c, em.a_2.c
            )
            .s(schedulers.main())
    }
}
