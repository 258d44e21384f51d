/*
 * Tracks the signed-in state and runs sign-in and sign-out. Construction either restores a stored
 * session or migrates legacy credentials, broadcasting SIGN_IN_SUCCESS on success, then registers
 * for FORCE_SIGN_OUT. fetchAuth, fetchToken and refresh return an Observable of DomainLoginResult,
 * from a mapper class that receives this session or from an immediate Failure. connect clears
 * progress state and credentials, starts offline clearing through setFlags, and broadcasts
 * SIGN_OUT.
 */
package app.content.sync

import app.auth.DomainLoginResult
import app.auth.LoginError
import app.dispatch2.IndexedConverter
import app.dispatch2.IndexedTransform
import app.network.ApiExecutor
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import app.unit.UnitController
import app.util2.LogSink
import app.util2.Logger2
import com.ixnolor.android.core.platform.util.EventBus
import app.common.BranchLookup
import app.db.DbCourses
import app.db.DbManager as DbStore
import app.db.DbUsers
import app.headers.HeadersProvider
import app.network.UserAccountStore as NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.User
import state.SignOutReason
import storage.LocalStore
import storage.ProgressRepository
import storage.SessionStore
import app.content.sync.SwitchAccountConsumer as ImportFlag
import app.content.sync.SessionClearSource as CourseListAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * crashLog and legacyStorage are used only inside init and are not kept as fields.
 */
class UserSession(
    crashLog: Logger2,
    log: LogSink,
    userCredentials: LocalStore,
    db: DbStore,
    dbUsers: DbUsers,
    dbCourses: DbCourses,
    eventBus: EventBus,
    schedulers: SchedulerProvider,
    networkManager: ApiExecutor,
    headersProvider: HeadersProvider,
    networkUtil: NetworkUtil,
    userAccountStore: ProgressRepository,
    networkParameters: CredentialStore,
    legacyStorage: SessionStore
) : UnitController {

    internal val log: LogSink
    @JvmField internal val credentials: LocalStore
    @JvmField internal val db: DbStore
    @JvmField internal val dbUsers: DbUsers
    @JvmField internal val dbCourses: DbCourses
    @JvmField internal val eventBus: EventBus
    internal val schedulers: SchedulerProvider
    internal val networkManager: ApiExecutor
    internal val headersProvider: HeadersProvider
    @JvmField internal val networkUtil: NetworkUtil
    @JvmField internal val userAccountStore: ProgressRepository
    @JvmField internal val networkParameters: CredentialStore

    /**
     * A BehaviorSubject replays its latest value to each new subscriber. This one is created
     * empty, so subscribers receive nothing until something emits.
     */
    @JvmField internal val authState: BehaviorSubject<BranchLookup<User>>
    @JvmField internal val scope: CoroutineScope

    /**
     * Resets networkUtil and broadcasts CLEAR_OFFLINE_DATA right away, then runs a
     * SessionClearSource with both flags on the background concurrent scheduler. subscribe returns
     * at once, so connect continues before the clearing ends.
     */
    override fun setFlags(clearAccount: Boolean, clearCourses: Boolean) {
        networkUtil.reset()
        eventBus.broadcast("com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA")

        ObservableCreate(CourseListAdapter(clearAccount, this, clearCourses))
            .subscribeOn(schedulers.backgroundConcurrent())
            .subscribe(IndexedConverter.EIGHT, IndexedTransform.NINE, Functions.EMPTY_ACTION)
    }

    /**
     * Only credentials.path decides this; a null or empty path means inactive, and the domain is
     * not checked.
     */
    override fun isActive(): Boolean {
        return !credentials.path.isNullOrEmpty()
    }

    override fun getStateStream(): BehaviorSubject<BranchLookup<User>> {
        return authState
    }

    fun updateUserProfile(
        token: String,
        user: User,
        username: String,
        password: String,
        domain: String?,
        rememberMe: Boolean
    ) {
        // The token is saved before the status check, so it stays stored even if that check fails.
        credentials.saveToken(token)
        // With no display domain, an empty string is sent. On error, a fresh SwitchAccountConsumer
        // built from the same arguments is given false.
        userAccountStore.checkStatus(user.id, networkParameters.getDisplayDomain() ?: "")
            .subscribe(
                ImportFlag(rememberMe, this, username, user, token, password, domain),
                { ImportFlag(rememberMe, this, username, user, token, password, domain).accept(false) },
                Functions.EMPTY_ACTION
            )
    }

    override fun fetchAuth(username: String, password: String, rememberMe: Boolean): Observable<DomainLoginResult> {
        val authProfile = HeadersProvider.Credentials.BasicAuth(username, password)
        // A null header from buildHeader becomes an empty string, and the request is still sent.
        val auth = headersProvider.buildHeader(authProfile, HeadersProvider.HeaderKind.Authorization) ?: ""
        return networkManager.execute({ it.authenticate(auth) }, false)
            .map(SignInResultMapper(this, username, password, rememberMe)) as Observable<DomainLoginResult>
    }

    override fun fetchToken(tokenAndUsername: String, tok: String?, rememberMe: Boolean): Observable<DomainLoginResult> {
        // Credentials are cleared before parsing, so malformed input leaves the store cleared and
        // yields Failure(Offline) with no request.
        credentials.clear()
        // The first group is greedy. "a/username/b" gives user "a" and pass "b".
        // "a/username/b/username/c" gives user "a/username/b" and pass "c".
        val check = "(.*)/username/(.*)".toRegex().findAll(tokenAndUsername)
        val user = check.firstOrNull()?.groupValues?.getOrNull(1)
        val pass = check.firstOrNull()?.groupValues?.getOrNull(2)
        // tok is deleted whether or not parsing succeeded.
        credentials.delete(tok)
        return if (user.isNullOrEmpty() || pass.isNullOrEmpty())
            ObservableJust<DomainLoginResult>(DomainLoginResult.Failure(LoginError.Offline))
        else {
            credentials.name = user
            networkManager.execute({ it.getProfile() }, true)
                .map(ProfileResultMapper(this, user, pass, tok, rememberMe)) as Observable<DomainLoginResult>
        }
    }

    override fun refresh(rememberMe: Boolean): Observable<DomainLoginResult> {
        val name = credentials.name
        val pass = credentials.first
        // Only null is rejected here; empty stored values still go on to fetchAuth.
        return if (name != null && pass != null) fetchAuth(name, pass, rememberMe) else {
            log.debug("Attempted automatic sign-in but stored credentials were not found.")
            ObservableJust<DomainLoginResult>(DomainLoginResult.Failure(LoginError.Timeout))
        }
    }

    /**
     * Does nothing unless isActive. When resetAll is true, refresh runs whatever the reason.
     * Otherwise, reasons not listed in the when leave userAccountStore untouched.
     */
    override fun connect(resetAll: Boolean, error: SignOutReason) {
        if (isActive()) {

            if (resetAll) userAccountStore.refresh() else
                when (error) {
                    SignOutReason.None, SignOutReason.InvalidDomainURL -> userAccountStore.clearAll()
                    SignOutReason.TermsOfServiceRejected,
                    SignOutReason.DomainError,
                    SignOutReason.SignedOutByServer -> userAccountStore.reset()
                    else -> {}
                }

            credentials.clear()

            // Clear offline data
            setFlags(clearAccount = false, clearCourses = false)

            // Listeners get the reason under force_sign_out_error as the enum constant's name,
            // e.g. "DomainError".
            val errorPair = Pair("force_sign_out_error", error.name)
            eventBus.broadcast("com.epignosishq.action.USER_SESSION.SIGN_OUT", mapOf(errorPair))
        }
    }

    /**
     * Fields are assigned first because notifySignInSuccess below reads eventBus.
     */
    init {
        this.log = log
        this.credentials = userCredentials
        this.db = db
        this.dbUsers = dbUsers
        this.dbCourses = dbCourses
        this.eventBus = eventBus
        this.schedulers = schedulers
        this.networkManager = networkManager
        this.headersProvider = headersProvider
        this.networkUtil = networkUtil
        this.userAccountStore = userAccountStore
        this.networkParameters = networkParameters

        authState = BehaviorSubject.create()
        scope = CoroutineScope(Dispatchers.IO)


        val account = userCredentials.path
        val tok = networkParameters.getDomain()
        if (account != null && account.isNotEmpty() && tok != null && tok.isNotEmpty()) {
            notifySignInSuccess()
        }
        else if (userCredentials.hasData) {
            val tok = legacyStorage.getToken()
            val user = legacyStorage.getUserId()
            val email = if (user.isNullOrEmpty()) null else legacyStorage.resolveKey(user)
            legacyStorage.start()
            if (tok.isNullOrEmpty() || user.isNullOrEmpty() || email.isNullOrEmpty()) {
                crashLog.logWarning("User Session - Could not migrate legacy credentials.")
            } else {
                crashLog.logWarning("User Session - Migrating legacy credentials.")
                networkParameters.setDomain(tok)
                userCredentials.put(user, email)
                userCredentials.name = "legacy"
                notifySignInSuccess()
            }
        }

        // connect gets the resetAll default declared in UnitController, since an override cannot
        // declare its own defaults.
        eventBus.register("com.epignosishq.action.USER_SESSION.FORCE_SIGN_OUT") {
            connect(error = SignOutReason.InvalidDomainURL)
        }
    }

    /**
     * Sends no payload and leaves authState untouched.
     */
    fun notifySignInSuccess() {
        eventBus.broadcast("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS")
    }
}
