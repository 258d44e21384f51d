package app.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.config.AppConfig
import app.coursedetails.CourseDetailsFragment
import app.error.AppException
import app.error2.ApiResult
import app.exception.AppException.ApiException
import app.login.popup.LoginType
import app.profile.SwitchAccountSheet
import app.router.ScreenCommand
import app.screens.Screen
import app.screens.TextFactory
import app.ui.common.BottomSheet
import app.ui.common.DialogFactory
import app.ui.common.ErrorMessageMapper
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentLoginBinding
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import domain.Account
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import hi.SharedSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import sso.SsoLoginViewModel
import ui.bindings.BaseFragment

/**
 * The login screen: the domain first, then username and password, or for an SSO domain its page
 * in the SSO web view. The view model checks the domain and signs in; a successful sign-in goes on
 * to the main tabs (LoginViewModel.onLoginEvent).
 */
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    val viewModel: LoginViewModel by viewModel()

    val binding: FragmentLoginBinding by FragmentViewBindingDelegate(this, FragmentLoginBinding::bind)

    /** Set while a domain check or a sign-in runs, so a second tap does not send it again. */
    @JvmField
    var isSubmitting = false

    @JvmField
    var layoutApplied = false

    /** Set while a saved state is put back; the domain-submit button keeps its label meanwhile. */
    @JvmField
    var pendingRestore = false

    /** The state the submit buttons morph to while their request runs: not a label, so each keeps its own. */
    val snackbarConfig = Any()

    /** The domain-submit button's label, which it morphs back to once a domain check ends. */
    val loginNextButtonLabel: String get() = getString(R.string.login_next)

    /** The login button's label, which it morphs back to once a sign-in ends (LoginResetAction). */
    val loginButtonLabel: String get() = getString(R.string.login_sign_in)

    /** Cleared by LoginResetAction once a sign-in result is shown. */
    @JvmField
    var isRememberMe = false

    /** Whether the form was last seen filled (UpdateLoadingFlagLambda). */
    @JvmField
    var loginButtonEnabled = false

    /** Keeps the login button enabled whatever the form holds. */
    @JvmField
    var loginEnabledDefault = false

    val domainSettings: AppConfig get() = viewModel.config

    /** The screen shown (UpdateProgressVisibility). */
    val pendingState: LoginViewModel.LoginState get() = viewModel.currentState ?: LoginViewModel.LoginState.Idle

    /** A bottom sheet open over the screen (the stored accounts), dismissed when a request ends. */
    var sheet: BottomSheet? = null

    /** Stored accounts the user chose to remove in the accounts sheet (DeleteAccountDialogHandler). */
    val deleteAccountSubject: PublishSubject<Account2> = PublishSubject.create()

    private val sheetFactory: BottomSheet.BottomSheetFactory by inject()

    private val dialogController: DialogFactory by inject()

    /** Error notices over the screen (the reason of a forced sign-out). */
    val errorDialog by lazy { CourseDetailsFragment.NoticePresenter(get(), this) }

    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(ARG_FORCE_SIGN_OUT_ERROR)?.let { viewModel.uiState.forceSignOutError = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A domain handed over by the caller (a deep link or the login pop-up) fills the field.
        val presetDomain = arguments?.getString(ARG_DOMAIN).orEmpty()
        if (presetDomain.isNotEmpty() && binding.editDomain.text.isEmpty()) {
            binding.editDomain.setText(presetDomain)
        }
        binding.buttonDomainSubmit.setOnClickListener { submitDomain() }
        binding.buttonLogin.setOnClickListener { submitLogin() }
        binding.buttonForgotPassword.setOnClickListener { ForgotPasswordClickLambda(viewModel)(Unit) }
        binding.buttonForgotDomain.setOnClickListener { if (IsErrorStatePredicate(viewModel)(Unit)) TorbeLioClickLambda(viewModel)(Unit) }
        // The login button is enabled once the form is filled.
        viewDisposables.add(
            Observable.merge(binding.editUsername.textChanges(), binding.editPassword.textChanges())
                .map { LoginFormValidator.INSTANCE(viewModel.uiState.loginInfo.copy(username = binding.editUsername.text.toString(), password = binding.editPassword.text.toString())) }
                .map(UpdateLoadingFlagLambda(this))
                .subscribe(LoginButtonEnabler(this))
        )
        // The accounts stored on this device: "switch account" lists them in a sheet, where one is
        // chosen to sign in as it, or removed.
        @Suppress("UNCHECKED_CAST")
        viewDisposables.add((LoadUserAccounts(viewModel)(Unit) as SharedSource<*, Boolean>).drive { showState(viewModel.currentState) })
        binding.buttonSwitchAccount.setOnClickListener { HandleUserAccounts(this)(viewModel.uiState.userAccounts) }
        viewDisposables.add(deleteAccountSubject.subscribe { AccountSelectHandler(viewModel)(it); UserAccountRemovedHandler(this)(it) })
        viewDisposables.add(viewModel.userAccountsResult.runningFlag.drive(HandleSelectedAccountLogin(this)))
        viewDisposables.add(
            viewModel.userAccountsResult.output
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleState(it.loginResult); viewModel.onLoginEvent(it.loginResult) }
        )
        viewDisposables.add(
            viewModel.domainResult.output
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> handleState(result) }
        )
        viewDisposables.add(
            viewModel.loginResult.output
                .map { it as DomainLoginResult }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    // Other results than Cleared bring the button's label back, then show (LoginResetAction).
                    if (result == DomainLoginResult.Cleared) handleState(result)
                    else binding.buttonLogin.morph(loginButtonLabel, animate = false, onMorphEnd = LoginResetAction(this, result))
                    viewModel.onLoginEvent(result)
                }
        )
        // While a domain check or a sign-in runs the form is disabled under the loading overlay.
        viewDisposables.add(
            Observable.combineLatest(viewModel.domainResult.runningState, viewModel.loginResult.runningState) { branch, login -> branch to login }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (branch, login) -> UpdateFormStateAction(this)(branch, login) }
        )
        showState(viewModel.currentState)
        // Back from the SSO web view: its result (the token or an error) signs in here.
        viewModel.apiResult?.let { viewModel.apiResult = null; signInWithSso(it) }
        // After a forced sign-out (the force_sign_out_error argument) the screen says why.
        SignOutMessageMapper(viewModel)(Unit).value?.let(ShowErrorMessageLambda(this))
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** Shows the outcome of a domain check or a sign-in. */
    fun handleState(result: DomainLoginResult) {
        isSubmitting = false
        UpdateProgressVisibility(this)(false)
        when (result) {
            is DomainLoginResult.DomainSet -> result.domainInfo?.takeIf { CanSubmitDomainPredicate(viewModel)(PairWithFalse(result)) }?.let { openSso(it) }
                ?: showState(LoginViewModel.LoginState.CredentialsEntry(result.domainInfo))
            is DomainLoginResult.BranchSet -> showState(LoginViewModel.LoginState.CredentialsEntry(result.domainInfo))
            is DomainLoginResult.Failure -> {
                // A failed credentials sign-in clears the stored domain (LoginViewModel.onLoginEvent):
                // the domain form shows again, its domain filled in, and Next stores it once more.
                if (viewModel.uiState.loginType == LoginViewModel.LOGIN_TYPE_CREDENTIALS ||
                    viewModel.uiState.loginType == LoginViewModel.LOGIN_TYPE_SAML_CREDENTIALS) showState(viewModel.initialState)
                showError(result.loginError)
            }
            DomainLoginResult.Cleared, DomainLoginResult.Empty -> binding.textLoginError.isVisible = false
        }
    }

    /** The domain form until a domain is accepted, then the credentials form. */
    private fun showState(state: LoginViewModel.LoginState?) {
        viewModel.currentState = state
        val credentials = state is LoginViewModel.LoginState.CredentialsEntry
        binding.editDomain.isVisible = !credentials
        binding.buttonDomainSubmit.isVisible = !credentials
        binding.buttonDomainSubmit.isEnabled = state != LoginViewModel.LoginState.Disabled
        binding.editUsername.isVisible = credentials
        binding.editPassword.isVisible = credentials
        binding.buttonLogin.isVisible = credentials
        binding.buttonForgotPassword.isVisible = credentials
        binding.buttonForgotDomain.isVisible = !credentials
        binding.buttonSwitchAccount.isVisible = !credentials && viewModel.uiState.userAccounts.isNotEmpty()
    }

    /** Lists [accounts] in a sheet: a tap signs in as one, a swipe asks whether to remove it. */
    fun showSheet(state: BottomSheet.SheetState?, accounts: List<Account2>) {
        sheet = sheetFactory.create(
            content = SwitchAccountSheet(
                context = requireContext(),
                userAccounts = accounts,
                onAccountSelected = { viewModel.uiState.selectedAccount = it; viewModel.userAccountsResult.inputs.onNext(it) },
                onAccountRemoved = { account ->
                    dialogController.setOnButtonClick { dialog, button ->
                        (button as? DialogFactory.DialogEvent.DialogButton)?.let { DeleteAccountDialogHandler(this, account)(dialog, it) }
                    }
                    dialogController.show(
                        message = getString(R.string.switch_account_delete_account_dialog),
                        buttons = listOf(
                            DialogFactory.DialogEvent.DialogButton(getString(R.string.dialog_action_no)),
                            DialogFactory.DialogEvent.DialogButton(getString(R.string.dialog_action_yes), "LoginButtonDeleteAccount", true)
                        ),
                        tag = "LoginDialogDeleteAccount"
                    )
                },
                selectedAccount = viewModel.uiState.selectedAccount
            ),
            state = state
        )
    }

    /** Shows or hides the host's action bar, where the screen has one. */
    fun setToolbarVisible(visible: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.run { if (visible) show() else hide() }
    }

    /** A sign-in as a stored account runs: the progress shows, and the sheet closes once it ends. */
    fun setAccountSwitchInProgress(inProgress: Boolean) {
        isSubmitting = inProgress
        UpdateProgressVisibility(this)(inProgress)
    }

    /** An SSO domain signs in on its page; the SSO screen sends its result back through the router. */
    private fun openSso(domainInfo: Account) {
        viewModel.domainInfo = domainInfo
        viewModel.router.setResultListener(SsoLoginViewModel.RESULT_KEY) { viewModel.apiResult = it as ApiResult }
        viewModel.router.navigate(ScreenCommand(Screen.SSO_WEBVIEW, TextFactory(domainInfo.integration?.url)))
    }

    /** The token the SSO page redirected with signs in (the session cookie of its page goes along). */
    private fun signInWithSso(result: ApiResult) {
        if (result is ApiResult.Failure) return showError(LoginError.SSO(result.error))
        startRequest()
        val cookie = LoginViewModel.readSessionCookie(viewModel, viewModel.domainInfo?.integration?.url)
        val token = (result as ApiResult.Success).tokenAndUsername
        val info = viewModel.uiState.loginInfo
        // In the pop-up the token adds the account at the checked domain, as SsoLoginMapper does.
        val signIn = if (viewModel.uiState.loginType != LoginViewModel.LOGIN_TYPE_SSO_JWT) viewModel.loginUseCase.loginWithSso(token, cookie)
            else viewModel.loginUseCase.createAccount(info.domain, info.branch?.code() ?: info.branch?.name, token, cookie).map(SignUpLoginResult)
        viewDisposables.add(
            signIn
                .onErrorReturn { DomainLoginResult.Failure(LoginError.General(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loginResult ->
                    handleState(loginResult)
                    viewModel.onLoginEvent(loginResult)
                }
        )
    }

    private fun showError(error: LoginError) {
        binding.textLoginError.text = when (error) {
            LoginError.Offline -> getString(R.string.login_error_offline)
            LoginError.Timeout -> getString(R.string.login_error_timeout)
            LoginError.Maintenance -> getString(R.string.login_error_maintenance)
            LoginError.Unauthorized -> getString(R.string.login_error_unauthorized)
            // The server's error reply in the words the app's error mapping gives it.
            is LoginError.General -> (error.throwable as? AppException.HttpError)?.let { http ->
                ErrorMessageMapper(requireContext()).toErrorMessage(ApiException(http.statusCode,
                    ApiException.ApiError(http.errorCarrier?.getError(), (http.errorCarrier as? ApiErrorJson)?.description))).message
            } ?: error.throwable.message ?: getString(R.string.login_error_general)
            is LoginError.SSO -> getString(R.string.login_error_general)
        }
        binding.textLoginError.isVisible = true
    }

    private fun submitDomain() {
        val domain = binding.editDomain.text.toString().trim()
        if (domain.isEmpty() || isSubmitting) return
        startRequest()
        // In the login pop-up (opened with a mode) the check puts the signed-in user's session
        // back when it ends (LoginRepository.loginWithToken); the sign-in then adds the account.
        if ((arguments?.getInt(ARG_MODE, -1) ?: -1) >= 0) viewModel.uiState.loginType = LoginViewModel.LOGIN_TYPE_SSO_JWT
        viewModel.uiState.loginInfo.domain = domain
        viewModel.domainResult.inputs.onNext(domain)
    }

    private fun submitLogin() {
        val username = binding.editUsername.text.toString().trim()
        val password = binding.editPassword.text.toString()
        if (username.isEmpty() || password.isEmpty() || isSubmitting) return
        startRequest()
        // In the login pop-up (opened with a mode) the sign-in adds the account as switching to
        // an account does (LoginRepository.signUp).
        if ((arguments?.getInt(ARG_MODE, -1) ?: -1) >= 0) viewModel.uiState.loginType = LoginViewModel.LOGIN_TYPE_SSO_BRANCH
        val loginInfo = viewModel.uiState.loginInfo
        loginInfo.username = username
        loginInfo.password = password
        viewModel.loginResult.inputs.onNext(loginInfo)
    }

    private fun startRequest() {
        hideKeyboard()
        isSubmitting = true
        binding.textLoginError.isVisible = false
        UpdateProgressVisibility(this)(true)
    }

    companion object {
        private const val ARG_MODE = "login_mode"
        private const val ARG_DOMAIN = "domain"
        private const val ARG_FORCE_SIGN_OUT_ERROR = "force_sign_out_error"

        /**
         * [mode] is the login type (a LoginViewModel LOGIN_TYPE_*, set by UpdateLoginStateAction),
         * [domain] a domain to fill in, and [url] the reason of a forced sign-out (a SignOutReason
         * name, or empty).
         */
        fun newInstance(mode: Int = LoginViewModel.LOGIN_TYPE_CREDENTIALS, domain: String = "", url: String = ""): LoginFragment =
            LoginFragment().apply {
                arguments = bundleOf(ARG_DOMAIN to domain, ARG_FORCE_SIGN_OUT_ERROR to url)
                onCreateAction = UpdateLoginStateAction(this, mode, domain, url)
            }

        /** The login pop-up's screen: [type] is the pop-up's LoginType, its ordinal the mode. */
        fun newInstance(type: LoginType, domain: String? = null): LoginFragment =
            LoginFragment().apply { arguments = bundleOf(ARG_MODE to type.ordinal, ARG_DOMAIN to domain.orEmpty()) }

        @JvmStatic
        fun handleState(fragment: LoginFragment, result: DomainLoginResult) = fragment.handleState(result)
    }
}
