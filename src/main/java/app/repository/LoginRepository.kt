/*
 * Implements AuthService by pairing login network calls with the domain, branch and stored
 * username held in ApiSession and LocalStore. The account-switching paths (loginWithDomain,
 * signUp, createAccount, and registerDevice when the stored account yields a login) go through
 * loginFlow, which takes a SessionSnapshot, clears the session, fetches domain settings and runs
 * the caller's login call, handing the snapshot and the player's earlier playing state to its
 * error, finally and completion hooks. loginWithToken and verifyDomain restore their snapshot
 * themselves on error and on termination, and they share pendingToken, which verifyDomain needs
 * and which each sets to null on error. Most other methods forward to one collaborator with at
 * most a mapping step.
 */
package app.repository

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.auth.AuthService
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.Outcome
import app.auth.SwitchAccountResult
import app.dispatch2.CaptureResultHandler
import app.callbacks.DomainCheckCallback
import app.callbacks.RestoreSyncAction
import app.course.AppHelper
import app.data.api.CatalogApi
import app.dispatch2.ConfigStepFactory
import app.dispatch2.LoginResult
import app.model.Branch
import app.login.OnTerminal
import userdata.Deletable
import userdata.UserStatus
import app.network.ApiSession
import state.SignOutReason as UnitFlag
import storage.LocalStore
import storage.ProgressRepository
import app.unit.Player
import app.unit.UnitController
import app.util2.Logger2
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.BackpressureStrategy

class LoginRepository(
    val userSession: UnitController,
    @JvmField val userCredentials: LocalStore,
    @JvmField val domainManager: ApiSession,
    val usersRepository: CatalogApi,
    val userAccountStore: ProgressRepository,
    val contentAndProgressSynchronizer: Player,
    val crashLog: Logger2
) : AuthService {
    /**
     * Captures the domain, branch and stored username when constructed, so it must be built before
     * anything clears or replaces them; restoreTo writes back only a non-empty domain and branch,
     * while any non-null username is saved again, even an empty one.
     */
    class SessionSnapshot(domainManager: ApiSession, userCredentials: LocalStore) {
        val domain = domainManager.getDomain()
        val branch = domainManager.getBranch()
        val username = userCredentials.path

        fun restoreTo(domainManager: ApiSession, userCredentials: LocalStore) {
            if (!this.domain.isNullOrEmpty()) {
                domainManager.setDomain(this.domain)
            }
            if (!this.branch.isNullOrEmpty()) {
                domainManager.setBranch(this.branch)
            }
            if (this.username != null) {
                userCredentials.saveToken(this.username)
            }
        }
    }

    /**
     * Chosen by registerDevice from a stored account: SSO when an SSO value exists and the
     * password is null or blank, UsernameAndPassword when both are non-null, and NoLoginMethod
     * otherwise, which ends in a failed switch instead of a login.
     */
    sealed class LoginMethod {
        object NoLoginMethod : LoginMethod()

        data class UsernameAndPassword(
            val username: String,
            val password: String
        ) : LoginMethod()

        data class SSO(val tokenAndUsername: String) : LoginMethod()
    }

    /**
     * Built on first access and seeded with the display domain at that moment; as a
     * BehaviorSubject it hands its latest value to each new subscriber of getDeviceId.
     */
    private val _domain by AppHelper.createDefaultLazy { BehaviorSubject.createDefault(domainManager.getDisplayDomain()) }

    /**
     * Cleared, DomainSet and Empty count as terminal; Failure and BranchSet do not. The when has
     * no else branch, so a new DomainLoginResult subtype must be placed here before this compiles.
     */
    fun isTerminal(result: DomainLoginResult): Boolean = when (result) {
        DomainLoginResult.Cleared -> true
        is DomainLoginResult.DomainSet -> true
        is DomainLoginResult.Empty -> true
        is DomainLoginResult.Failure -> false
        is DomainLoginResult.BranchSet -> false
    }

    /**
     * Read by verifyDomain, which refuses to run without a non-blank value, and set to null when
     * the token login or the domain check errors.
     */
    @JvmField var pendingToken: String? = null

    fun loginFlow(
        url: String,
        branch: String?,
        login: () -> Observable<DomainLoginResult>
    ): Observable<SwitchAccountResult> {
        // Read before muting, so the hooks below get the playing state from before the login.
        val wasPlaying = contentAndProgressSynchronizer.isPlaying
        contentAndProgressSynchronizer.setMuted(true)
        // Must come before clearSession, or it would hold the cleared values instead of the
        // session that was in place before the login.
        val sessionSnapshot = SessionSnapshot(domainManager, userCredentials)
        // Muting and clearing run as soon as loginFlow is called, not when the returned Observable
        // is subscribed.
        domainManager.clearSession()
        // Each mapped settings result is handed to LoginStep with the snapshot, the branch and the
        // caller's login lambda, and flatMap merges whatever it returns with no concurrency limit.
        val settings: Observable<DomainLoginResult> = ObservableMap(domainManager.fetchSettings(url), ConfigStepFactory.domainStep) as Observable<DomainLoginResult>
        // Only the error consumer of this hook is set; the other slots are no-ops
        return settings.doOnError(RestoreOnError(sessionSnapshot, this, wasPlaying))
            .flatMap(LoginStep(this, sessionSnapshot, branch, login), false, Int.MAX_VALUE)
            .doFinally(OnTerminal(sessionSnapshot, this, wasPlaying))
            // Only the completion action of this hook is set
            .doOnComplete(RestoreSyncAction(wasPlaying, this))
    }

    override fun getSettings(): Observable<Deletable> = usersRepository
        .getCatalog()
        .map(ConfigStepFactory.resultStep)

    override fun checkAccount(account: String): Observable<Outcome> =
        ObservableMap(usersRepository.getCourseDetails(account), ConfigStepFactory.outcomeStep)

    override fun getDomainList(): Observable<UserStatus> = usersRepository
        .getSchedule()
        .map(LoginResult.VARIANT_12)

    override fun clearSession() {
        domainManager.clearSession()
    }

    /**
     * The session is cleared at call time and the token goes where loginFlow passes a URL. On
     * error the snapshot is put back and pendingToken dropped; doFinally restores it again on
     * completion, error or disposal, so after subscription the cleared state lasts only until the
     * stream ends.
     */
    override fun loginWithToken(token: String): Observable<DomainLoginResult> {
        val snapshot = SessionSnapshot(domainManager, userCredentials)
        domainManager.clearSession()
        val settings: Observable<DomainLoginResult> = ObservableMap(domainManager.fetchSettings(token), ConfigStepFactory.domainStep) as Observable<DomainLoginResult>
        val checked = settings.doOnError {
            snapshot.restoreTo(domainManager, userCredentials)
            pendingToken = null
        }
            .doFinally { snapshot.restoreTo(domainManager, userCredentials) }
        // DomainCheckCallback maps each settings result, given the snapshot, this repository and
        // the original token.
        return ObservableMap(checked, DomainCheckCallback(snapshot, this, token)) as Observable<DomainLoginResult>
    }

    override fun loginWithCredentials(
        username: String,
        password: String
    ): Observable<DomainLoginResult> {
        // Same fetchAuth call that signUp makes, but with false as the third argument and with no
        // snapshot, clearing or muting around it.
        return userSession.fetchAuth(username, password, false)
    }

    override fun logout() {
        // Passes TermsOfServiceRejected, from SignOutReason imported as UnitFlag, as the mode
        // argument.
        userSession.connect(mode = UnitFlag.TermsOfServiceRejected)
    }

    /**
     * Same fetchUser and sizeStep chain as verifyDomain, but with the email and without any domain
     * change or restore.
     */
    override fun requestPasswordReset(email: String): Observable<DomainLoginResult> =
        ObservableMap(domainManager.fetchUser(email), ConfigStepFactory.sizeStep)

    override fun setRememberMe(
        rememberMe: Boolean
    ) {
        // The flag is forwarded unchanged to the player's setMuted, the same call loginFlow makes
        // with true.
        contentAndProgressSynchronizer.setMuted(rememberMe)
    }

    override fun registerDevice(account: Account2): Observable<SwitchAccountResult> =
        userAccountStore.load(account).flatMap<SwitchAccountResult>({ found ->
            val userAccount = found.value
            // A missing account is not thrown: it is emitted as a failed switch that holds Cleared
            // and a Timeout failure.
            if (userAccount == null) {
                crashLog.logValue("UserAccount not found!", account)
                return@flatMap ObservableJust(SwitchAccountResult(DomainLoginResult.Cleared, DomainLoginResult.Failure(LoginError.Timeout)))
            }
            val username = userAccount.username
            val password = userAccount.password
            val baseSso = userAccount.token
            // The SSO value exists only when both the base and the username are non-empty.
            val sso = if (!baseSso.isNullOrEmpty() && !username.isNullOrEmpty()) "$baseSso/username/$username" else null
            // SSO wins when the password is null or blank and an SSO value exists; otherwise any
            // non-null username and password sign in.
            val loginMethod = if (password.isNullOrBlank() && sso != null) LoginMethod.SSO(sso)
                else if (username != null && password != null) LoginMethod.UsernameAndPassword(username, password)
                else LoginMethod.NoLoginMethod
            // Worked cases: token t, username u and a null password give SSO with t/username/u; no
            // token, username u and password " " give UsernameAndPassword, since a blank password
            // is still non-null; a null username always leads to NoLoginMethod, because it rules
            // out both the SSO value and the credential pair.
            when (loginMethod) {
                is LoginMethod.SSO -> loginFlow(userAccount.domain, userAccount.branch) {
                    // The stored session cookie value travels with the SSO value; loginWithSso
                    // makes the same call with false and without loginFlow.
                    userSession.fetchToken(loginMethod.tokenAndUsername, userAccount.phpSessionCookieValue, true)
                }
                is LoginMethod.UsernameAndPassword ->
                    signUp(userAccount.domain, userAccount.branch, loginMethod.username, loginMethod.password)
                // Reached when the username is null, or when the password is null and there is no
                // SSO value.
                LoginMethod.NoLoginMethod -> {
                    crashLog.logValue("UserAccount has both username and password null!", userAccount)
                    ObservableJust(SwitchAccountResult(DomainLoginResult.Cleared, DomainLoginResult.Failure(LoginError.Timeout)))
                }
            }
        }, false, Int.MAX_VALUE)

    override fun loginWithDomain(
        fullBranchAndDomainUrl: String,
        branch: Branch?
    ): Observable<SwitchAccountResult> {
        // The label is preferred and the name used only when the label is null; a null branch
        // gives a null id.
        val branchId = branch?.getLabel() ?: branch?.getName()
        return loginFlow(fullBranchAndDomainUrl, branchId) {
            userSession.refresh(true)
        }
    }

    override fun verifyDomain(domainId: String): Observable<DomainLoginResult> {
        // Copied to a local so the check and setDomain below use one value.
        val token = this.pendingToken
        return if (token.isNullOrBlank()) {
            // With no token the session is left untouched and an Unauthorized failure is emitted
            // at once.
            ObservableJust<DomainLoginResult>(DomainLoginResult.Failure(LoginError.Unauthorized))
        } else {

            // Taken before setDomain replaces the current value.
            val sessionSnapshot = SessionSnapshot(domainManager, userCredentials)
            // The pending token, not domainId, becomes the domain; domainId is what fetchUser is
            // asked for. This change happens at call time and is undone by the restore steps only
            // once a subscription ends the stream.
            domainManager.setDomain(token)
            val user: Observable<DomainLoginResult> = ObservableMap(domainManager.fetchUser(domainId), ConfigStepFactory.sizeStep)
            val checked = user.doOnError {
                sessionSnapshot.restoreTo(domainManager, userCredentials)
                pendingToken = null
            }
                .doFinally { sessionSnapshot.restoreTo(domainManager, userCredentials) }
            // CaptureResultHandler maps each result, given the snapshot and this repository.
            ObservableMap(checked, CaptureResultHandler(sessionSnapshot, this, 8))
        }
    }

    /**
     * LATEST keeps only the newest value when the consumer falls behind, and the result is turned
     * back into an Observable.
     */
    override fun getDeviceId(): Observable<String> = ObservableFromPublisher(_domain.toFlowable(BackpressureStrategy.LATEST))

    /**
     * Credential login wrapped in loginFlow; registerDevice routes stored username and password
     * pairs here.
     */
    override fun signUp(
        fullDomainUrl: String,
        branch: String?,
        username: String,
        password: String
    ): Observable<SwitchAccountResult> = loginFlow(fullDomainUrl, branch) {
        userSession.fetchAuth(username, password, true)
    }

    override fun resendCode(
        code: String
    ): Observable<DomainLoginResult> {
        // Unlike loginWithToken, the code goes to fetchSettings with no snapshot, clearing or
        // restore.
        return ObservableMap(domainManager.fetchSettings(code), ConfigStepFactory.domainStep) as Observable<DomainLoginResult>
    }

    override fun loginWithSso(
        tokenAndUsername: String,
        ssoValue: String?
    ): Observable<DomainLoginResult> {
        return userSession.fetchToken(tokenAndUsername, ssoValue, false)
    }

    override fun createAccount(
        fullDomainUrl: String,
        branch: String?,
        tokenAndUsername: String, ssoValue: String?
    ): Observable<SwitchAccountResult> = loginFlow(fullDomainUrl, branch) {
        // SSO counterpart of signUp: fetchToken with true runs inside loginFlow, while
        // loginWithSso calls it with false and no switch.
        userSession.fetchToken(tokenAndUsername, ssoValue, true)
    }
}
