package app.repository

import app.account.Account2
import app.auth.AuthService
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.Outcome
import app.auth.SwitchAccountResult
import app.dispatch2.CaptureResultHandler
import app.callbacks.ContentCallback
import app.callbacks.DispatchCallback
import app.callbacks.DispatchLambda
import app.callbacks.DomainCheckCallback
import app.callbacks.RestoreSyncAction
import app.callbacks.ResultCallback
import app.callbacks.SessionCallback
import app.course.AppHelper
import app.data.api.CatalogApi
import app.dispatch2.ConfigStepFactory
import app.dispatch2.IndexedConverter
import app.dispatch2.IndexedTransform
import app.dispatch2.LoginResult
import app.domain.Branch
import app.login.OnTerminal
import userdata.Deletable
import userdata.UserStatus
import app.network.ApiSession
import app.session.UnitFlag
import storage.LocalStore
import storage.ProgressRepository
import app.unit.Player
import app.unit.UnitController
import app.util2.Logger2
import jm.s_2
import jm.y_2
import jm.z_2
import yl.j_2

class LoginRepository(
    val userSession: UnitController,
    val userCredentials: LocalStore,
    val domainManager: ApiSession,
    val usersRepository: CatalogApi,
    val userAccountStore: ProgressRepository,
    val contentAndProgressSynchronizer: Player,
    val crashLog: Logger2
) : AuthService {
    /**
     * Holds the session values read before a login attempt clears them. The login chains get it so
     * they can put those values back.
     */
    class SessionSnapshot(domainManager: ApiSession, userCredentials: LocalStore) {
        val domain = domainManager.getAccessToken()
        val branch = domainManager.getUsername()
        val username = userCredentials.getPath()

        /**
         * Empty strings and a null path are skipped, so a blank captured value never overwrites a
         * value that is set now.
         */
        fun restoreTo(domainManager: ApiSession, userCredentials: LocalStore) {
            if (this.domain.isNotEmpty()) {
                domainManager.setUsername(this.domain)
            }
            if (this.branch.isNotEmpty()) {
                domainManager.setDomain(this.branch)
            }
            if (this.username != null) {
                userCredentials.setName(this.username)
            }
        }
    }

    sealed class LoginMethod {
        object NoLoginMethod : LoginMethod()

        data class UsernameAndPassword(
            val username: String,
            val password: String
        ) : LoginMethod()

        data class SSO(val tokenAndUsername: String) : LoginMethod()
    }

    private val _domain by AppHelper.createDefaultLazy { um.a_2.J(domainManager.getDomain()) }

    /**
     * Cleared, DomainSet and Empty are terminal; Failure and BranchSet are not. The when has no
     * else, so a new DomainLoginResult subtype fails to compile here until it is classified.
     */
    fun isTerminal(result: DomainLoginResult): Boolean = when (result) {
        DomainLoginResult.Cleared -> true
        is DomainLoginResult.DomainSet -> true
        is DomainLoginResult.Empty -> true
        is DomainLoginResult.Failure -> false
        is DomainLoginResult.BranchSet -> false
    }

    /**
     * verifyDomain needs this to be set and not blank; otherwise it fails with Unauthorized
     * without making a request.
     */
    var pendingToken: String? = null

    fun loginFlow(
        url: String,
        branch: String?,
        login: () -> j_2<DomainLoginResult>
    ): j_2<SwitchAccountResult> {
        // Read before muting, so the closing handlers get the playing state from before this flow.
        val wasPlaying = contentAndProgressSynchronizer.isPlaying()
        contentAndProgressSynchronizer.setMuted(true)
        // Must be taken before clearSession, or it would capture the already cleared values.
        val sessionSnapshot = SessionSnapshot(domainManager, userCredentials)
        domainManager.clearSession()
        val settings: j_2<DomainLoginResult> = z_2(domainManager.fetchSettings(url), IndexedTransform.ELEVEN)
        // Only the error consumer of this hook is set; the other slots are no-ops
        return settings.i(em.a_2.d, RestoreOnError(sessionSnapshot, this, wasPlaying), em.a_2.c, em.a_2.c)
            .l(LoginStep(this, sessionSnapshot, branch, login), false, Int.MAX_VALUE)
            .h(OnTerminal(sessionSnapshot, this, wasPlaying))
            // Only the completion action of this hook is set
            .i(em.a_2.d, em.a_2.d, RestoreSyncAction(wasPlaying, this), em.a_2.c)
    }

    override fun getSettings(): j_2<Deletable> = usersRepository
        .getCatalog()
        .p(ConfigStepFactory.resultStep)

    override fun checkAccount(account: String): j_2<Outcome> =
        z_2(usersRepository.getCourseDetails(account), IndexedConverter.outcomeStep)

    override fun getDomainList(): j_2<UserStatus> = usersRepository
        .getSchedule()
        .p(LoginResult.VARIANT_12)

    override fun clearSession() {
        domainManager.clearSession()
    }

    /**
     * Same order as loginFlow: snapshot first, then clear, so the handlers can restore the earlier
     * values.
     */
    override fun loginWithToken(token: String): j_2<DomainLoginResult> {
        val snapshot = SessionSnapshot(domainManager, userCredentials)
        domainManager.clearSession()
        val settings: j_2<DomainLoginResult> = z_2(domainManager.fetchSettings(token), IndexedTransform.ELEVEN)
        val checked = settings.i(em.a_2.d, DispatchLambda(snapshot, this, 9), em.a_2.c, em.a_2.c)
            .h(ContentCallback(snapshot, this, 6))
        return z_2(checked, DomainCheckCallback(snapshot, this, token))
    }

    override fun loginWithCredentials(
        username: String,
        password: String
    ): j_2<DomainLoginResult> {
        // false here; signUp passes true for the same call.
        return userSession.fetchAuth(username, password, false)
    }

    override fun logout() {
        // The reason is always TermsOfServiceRejected, whatever triggered the logout.
        userSession.logout(reason = UnitFlag.TermsOfServiceRejected)
    }

    override fun requestPasswordReset(email: String): j_2<DomainLoginResult> =
        z_2(domainManager.fetchUser(email), ConfigStepFactory.sizeStep)

    override fun setRememberMe(
        rememberMe: Boolean
    ) {
        contentAndProgressSynchronizer.setMuted(rememberMe)
    }

    override fun registerDevice(account: Account2): j_2<SwitchAccountResult> =
        userAccountStore.load(account).l(DispatchCallback(this, account, 14), false, Int.MAX_VALUE)

    override fun loginWithDomain(
        fullBranchAndDomainUrl: String,
        branch: Branch?
    ): j_2<SwitchAccountResult> {
        // The label is preferred and the name is used when it is null. A null branch gives a null
        // id.
        val branchId = branch?.getLabel() ?: branch?.getName()
        return loginFlow(fullBranchAndDomainUrl, branchId) {
            userSession.refresh(true)
        }
    }

    override fun verifyDomain(domainId: String): j_2<DomainLoginResult> {
        // Copied to a local so the blank check and the later use read the same value.
        val token = this.pendingToken
        return if (token.isNullOrBlank()) {
            y_2<DomainLoginResult>(DomainLoginResult.Failure(LoginError.Unauthorized))
        } else {

            // Taken before setUsername replaces the current value.
            val sessionSnapshot = SessionSnapshot(domainManager, userCredentials)
            domainManager.setUsername(token)
            val user: j_2<DomainLoginResult> = z_2(domainManager.fetchUser(domainId), ConfigStepFactory.sizeStep)
            val checked = user.i(em.a_2.d, SessionCallback(sessionSnapshot, this, 9), em.a_2.c, em.a_2.c)
                .h(ResultCallback(sessionSnapshot, this, 5))
            z_2(checked, CaptureResultHandler(sessionSnapshot, this, 8))
        }
    }

    override fun getDeviceId(): j_2<String> = s_2(_domain.F(5))

    override fun signUp(
        fullDomainUrl: String,
        branch: String?,
        username: String,
        password: String
    ): j_2<SwitchAccountResult> = loginFlow(fullDomainUrl, branch) {
        // true, unlike loginWithCredentials, which passes false.
        userSession.fetchAuth(username, password, true)
    }

    override fun resendCode(
        code: String
    ): j_2<DomainLoginResult> {
        return z_2(domainManager.fetchSettings(code), IndexedTransform.ELEVEN)
    }

    override fun loginWithSso(
        tokenAndUsername: String,
        ssoValue: String?
    ): j_2<DomainLoginResult> {
        return userSession.fetchToken(tokenAndUsername, ssoValue, false)
    }

    override fun createAccount(
        fullDomainUrl: String,
        branch: String?,
        tokenAndUsername: String, ssoValue: String?
    ): j_2<SwitchAccountResult> = loginFlow(fullDomainUrl, branch) {
        // true, unlike loginWithSso, which passes false.
        userSession.fetchToken(tokenAndUsername, ssoValue, true)
    }
}
