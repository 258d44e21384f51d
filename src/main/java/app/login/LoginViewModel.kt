/*
 * Holds the login screen's mutable state and builds the tasks that drive each login flow. The
 * login type stored in uiState selects the path: types 1 and 2 use credentials, while 3 and 4 go
 * through SSO by branch or by token. The task builders turn a domain, login info or account into
 * observables whose errors are mapped to results, and onLoginEvent reacts to those results by
 * clearing the session or navigating onward. currentState starts at Idle or Disabled, depending on
 * config.
 */
package app.login

import android.os.Parcelable
import android.webkit.CookieManager
import app.auth.AuthService
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.SyncRepository
import app.config.AppConfig
import app.login.LoginErrorResult as BundleFunction
import app.login.AccountLoginResult as EventWrapper
import app.login.LoginErrorResult as MapToFirst
import app.error2.ApiResult
import app.login.LoginErrorResult as MapErrorFunction
import listeners.MessageListener
import domain.Account
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.model.Branch
import app.router.NavigationRequest
import app.router.Router
import app.screens.MessageRecipientsScreenFactory
import app.screens.Screen
import ui.bindings.TaskViewModel
import app.ui.common.BottomSheet
import app.util2.Logger2
import com.ixnolor.android.application.R
import java.util.regex.Pattern
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn

class LoginViewModel(crashLog: Logger2,
                     val config: AppConfig, val router: Router,
                     val deepLinker: MessageListener,
                     val loginUseCase: AuthService,
                     val accountUseCase: SyncRepository
) : TaskViewModel() {
    init {
        crashLog.logWarning("SCREEN: Login")
    }

    /**
     * Screen state shared by the handlers in this package; loginType defaults to credentials, and
     * loginInfo starts with empty strings and no branch.
     */
    class UiState(var loginInfo: LoginInfo = LoginInfo("", null, "", ""),
                  var branches: List<Branch> = emptyList(), var loginType: Int = LOGIN_TYPE_CREDENTIALS,
                  var keepSignedIn: Boolean = false, var selectedAccount: Account2? = null,
                  var ssoState: BottomSheet.SheetState? = null, var userAccounts: List<Account2> = emptyList(),
                  var restoredState: Parcelable? = null, var forceSignOutError: String = ""
    ) {}

    val uiState: UiState = UiState()

    var domainInfo: Account? = null

    /**
     * DomainInputResolver sets this to false after its first call, so only the first domain
     * emission can take the use case's domain instead of the typed one.
     */
    var firstDomainPending = true

    var apiResult: ApiResult? = null

    /**
     * Latch read and set by FirstEmissionGate; false until the first gated event.
     */
    var loginStarted: Boolean = false

    /**
     * Credential types resend a code for the domain. SSO branch logs in with the stored loginInfo
     * domain and branch rather than the argument, and maps results with AccountLoginResult. SSO
     * token logs in with the argument as the token. Errors become results through
     * LoginErrorResult.
     */
    val domainResult = createTask { domain: String -> when (uiState.loginType) { // domain loading event
        LOGIN_TYPE_CREDENTIALS, LOGIN_TYPE_SAML_CREDENTIALS -> ObservableOnErrorReturn(loginUseCase.resendCode(domain),
            BundleFunction)
        LOGIN_TYPE_SSO_BRANCH -> ObservableOnErrorReturn(ObservableMap(loginUseCase.loginWithDomain(uiState.loginInfo.domain,
            uiState.loginInfo.branch), EventWrapper), MapToFirst.INSTANCE)
        LOGIN_TYPE_SSO_JWT -> ObservableOnErrorReturn(loginUseCase.loginWithToken(domain), MapErrorFunction)
        else -> throw NoWhenBranchMatchedException()
    }}

    /**
     * Credential types log in with username and password. SSO types sign up with domain, branch
     * code (falling back to branch name, or null without a branch), username and password, mapped
     * by SignUpLoginResult. Errors on either path are mapped by LoginErrorResult.
     */
    val loginResult = createTask { loginInfo: LoginInfo -> ObservableOnErrorReturn(when (uiState.loginType) {
        LOGIN_TYPE_CREDENTIALS, LOGIN_TYPE_SAML_CREDENTIALS -> loginUseCase.loginWithCredentials(loginInfo
            .username, loginInfo.password)
        LOGIN_TYPE_SSO_BRANCH, LOGIN_TYPE_SSO_JWT -> ObservableMap(loginUseCase.signUp
        (loginInfo.domain, (loginInfo.branch?.code() ?: loginInfo.branch?.name), loginInfo.username
        , loginInfo.password), SignUpLoginResult)
        else -> throw NoWhenBranchMatchedException()
    }, BundleFunction)}

    /**
     * Registers the device for the account and maps each response with RegisterDeviceMapper, given
     * the account and 0.
     */
    val userAccountsResult = createTask { userAccount: Account2 ->
        loginUseCase.registerDevice(userAccount).map(RegisterDeviceMapper(userAccount, 0)).doOnNext {
            // The account is flagged when its login failed, as ProfileViewModel does on an error.
            userAccount.loginFailed = it.loginResult is DomainLoginResult.Failure }
    }

    /**
     * With login enabled in config this is Idle, otherwise Disabled; it also seeds currentState.
     */
    val initialState: LoginState? = if (config.isLoginEnabled) LoginState.Idle else LoginState.Disabled

    var currentState: LoginState? = initialState

    var pendingState: LoginState? = null

    var previousState: LoginState? = null

    var isActive = true

    /**
     * Disposes the view model's subscriptions, then setLoading(false) turns remember-me off for
     * SAML and SSO types.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        setLoading(false)
    }

    data class ForceSignOutNotification(val signOutReasonRes: Int) {}

    /**
     * A Failure clears the session only for credential types, and throws for an unknown type.
     * Cleared replaces the current screen with the main tabs only for credential types. BranchSet,
     * DomainSet, Empty, any other result and null cause no action here.
     */
    fun onLoginEvent(event: DomainLoginResult?) {
        if (event is DomainLoginResult.Failure) {
            val shouldClearSession = when (uiState.loginType) {
                LOGIN_TYPE_CREDENTIALS, LOGIN_TYPE_SAML_CREDENTIALS -> true
                LOGIN_TYPE_SSO_BRANCH, LOGIN_TYPE_SSO_JWT -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (shouldClearSession) {
                loginUseCase.clearSession()
            }
        }
        else {

            if (event == DomainLoginResult.Cleared) {
                when (uiState.loginType) {
                    LOGIN_TYPE_CREDENTIALS, LOGIN_TYPE_SAML_CREDENTIALS ->
                        router.navigate(NavigationRequest(Screen.MAIN_TABS,
                            MessageRecipientsScreenFactory(null), R.id.dashboard_container),
                            Router.NavigationOptions.Replace)
                    else -> {}
                }
            }
            else if (event !is DomainLoginResult.BranchSet && event !is DomainLoginResult.DomainSet) event == DomainLoginResult.Empty
        }
    }

    /**
     * Forwards the flag to setRememberMe for SAML and both SSO types; plain credentials ignore it.
     */
    private fun setLoading(loading: Boolean) {
        when (uiState.loginType) {
            LOGIN_TYPE_SAML_CREDENTIALS, LOGIN_TYPE_SSO_BRANCH, LOGIN_TYPE_SSO_JWT ->
                loginUseCase.setRememberMe(loading)
            else -> {}
        }
    }

    /**
     * Mutable login form values; branch stays null until BranchLoginHandler stores a selection.
     */
    data class LoginInfo(var domain: String, var branch: Branch?, var username: String, var password: String) {}

    /**
     * Idle and Disabled are singletons; the other states carry a login error or domain details.
     */
    sealed class LoginState {

        object Idle : LoginState()
        object Disabled : LoginState()
        data class SsoOnly(val loginError: LoginError?) : LoginState()
        data class SsoOnlyWithBranchSelection(val domainInfo: Account?) : LoginState()
        data class CredentialsEntry(val domainInfo: Account?) : LoginState()
    }

    companion object {
        /**
         * Login type codes kept in UiState.loginType; the task builders throw
         * NoWhenBranchMatchedException for any value outside 1 to 4.
         */
        const val LOGIN_TYPE_CREDENTIALS = 1
        const val LOGIN_TYPE_SAML_CREDENTIALS = 2
        const val LOGIN_TYPE_SSO_BRANCH = 3
        const val LOGIN_TYPE_SSO_JWT = 4

        // Returns the PHPSESSID cookie value stored for the url, "" when absent, null without cookies
        fun readSessionCookie(viewModel: LoginViewModel, url: String?): String? {
            // Legacy mode skips the cookie store and returns null.
            if (viewModel.config.isLegacyMode) {
                return null
            }
            var urlToUse = url
            val cookieString: String? = CookieManager.getInstance().getCookie(urlToUse)
            return if (cookieString != null) {
                // Captures the word characters after PHPSESSID=; "a=1; PHPSESSID=abc123; b=2"
                // yields "abc123", and a cookie string without PHPSESSID yields "".
                val sessionMatcher = Pattern.compile("^.*PHPSESSID=([\\w\\d]*).*$").matcher(cookieString)
                if (sessionMatcher.find() && sessionMatcher.groupCount() > 0 && sessionMatcher.group(1) != null) {
                    sessionMatcher.group(1) ?: ""
                } else ""
            } else null
        }

    }
}
