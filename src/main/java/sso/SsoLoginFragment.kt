package sso

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.error2.IntegrationErrorCode as ErrorCode
import app.error2.ApiResult as LoginResult
import ui.bindings.BaseFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PasswordEditText
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import com.ixnolor.android.application.databinding.FragmentSsoLoginBinding
import com.ixnolor.android.application.databinding.LayoutCredentialsBinding
import morph.MorphState.MorphFlag
import reactive.Observable
import reactive.startWith
import app.sheet.content.SimpleSheetHeader as ViewContent
import app.util3.runOnMainThread
import app.util3.toEditable
import viewevents.clicks
import viewevents.editorActions
import viewevents.textChanges
import app.recorder.EmptyOrErrorView
import app.ui.common.BottomSheet
import app.ui.common.WebViewEvent
import app.ui.common.WebViewOptions

/**
 * Shows the SSO integration page in a WebView and asks for HTTP credentials in a bottom sheet
 * when the page requests them.
 */
class SsoLoginFragment : BaseFragment(R.layout.fragment_sso_login) {

    /**
     * Resolved once on first access through ViewModelLazy; its state holds the WebView, URL, error
     * and sheet snapshot across view recreation.
     */
    val viewModel by lazy { ViewModelLazy(this).invoke() }

    val binding: FragmentSsoLoginBinding by FragmentViewBindingDelegate(this, BINDING_FACTORY)

    /**
     * Kotlin Lazy wrappers, read through .value, defer each Koin lookup until first use and cache
     * the result for the fragment's lifetime.
     */
    private val sheetConfig = lazy { SheetConfigLazy(this).invoke() }
    private val sheetController = lazy { SheetControllerLazy(this).invoke() }
    private val errorMapper = lazy { ErrorMapperLazy(this).invoke() }

    /**
     * Null until the first showLoginSheet call that gets past the handler check, and replaced by
     * each later one.
     */
    var loginSheet: BottomSheet? = null

    /**
     * Copied into the sheet snapshot in onPause and set from it in onResume.
     */
    var savedCredentials: Credentials = Credentials()

    /**
     * Set true by LoginSubmitAction and false by the controller's onCancel; saved in onPause so a
     * rebuilt sheet reappears in its loading state.
     */
    var isLoading = false

    /**
     * Always reports the back press as handled, after dismissing any open sheet and running the
     * base handling.
     */
    override fun handleBackPress(): Boolean {
        loginSheet?.tryDismiss()
        super.handleBackPress()
        return true
    }

    /**
     * Removes any view added by EmptyOrErrorView.show and hides the container, so repeated errors
     * don't stack views.
     */
    fun clearErrorView() {
        binding.containerErrorView.removeAllViews()
        binding.containerErrorView.isVisible = false
    }

    /**
     * Hides the loading indicator and shows an error.
     */
    fun showError(e: WebViewEvent) {
        loginSheet?.tryDismiss()
        setProgressVisible(false)
        clearErrorView()
        binding.containerErrorView.isVisible = true
        // Saved in state so onViewStateRestored can show it again after the view is rebuilt; only
        // NetworkError gets the network message, every other event the general one.
        viewModel.state.error = e
        val errorMessage = when (e) {
            WebViewEvent.NetworkError -> errorMapper.value.networkError().message
            else -> errorMapper.value.generalError().message
        }

        EmptyOrErrorView.show(
            binding.containerErrorView,
            iconResId = R.drawable.ic_error_general_light,
            descriptionOverride = errorMessage,
            actionTextOverride = getString(R.string.tap_to_retry),
            onActionClicked = {
                viewModel.state.error = null
                clearErrorView()
                setProgressVisible(false)
                viewModel.state.webView?.let {
                    // Retry runs only when both the WebView and the last page URL are known;
                    // cookies are removed first, with the callback given that WebView and URL.
                    viewModel.state.ssoIntegrationUrl?.let { ssoUrl ->
                        CookieManager.getInstance().removeAllCookies(
                            WebViewCookieCallback(
                                it, ssoUrl
                            )
                        )
                        viewModel.state.webView?.isVisible = true
                    }
                }
            }
        ).alpha = 1.0f
    }

    fun setProgressVisible(visible: Boolean) {
        // runCatching discards any exception thrown while reading the binding or changing
        // visibility.
        runCatching {
            binding.loading.isVisible = visible
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is kept in view model state, so it is only detached from this view here.
        viewModel.state.webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun onPause() {
        // The snapshot is null when no sheet exists or it has no current state, which also drops
        // any earlier snapshot; password visibility reads false if edit_password isn't found.
        viewModel.state.loginSheet =
            loginSheet?.currentState?.let { currentState ->
                LoginSheetState(
                    isShowing = currentState.visibility,
                    isLoading = isLoading,
                    credentials = savedCredentials,
                    isShowingPasswordCharacters = loginSheet?.content?.view?.findViewById<PasswordEditText>(
                        R.id.edit_password
                    )?.isPasswordVisible() == true
                )
            }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the sheet only if it was showing and none is showing now, then clears the
        // snapshot so it is restored once; if no HttpAuthHandler is stored, showLoginSheet builds
        // nothing but the snapshot is still dropped.
        viewModel.state.loginSheet?.let { savedSheet ->
            if (savedSheet.isShowing && loginSheet?.isShowing != true) {
                showLoginSheet(savedSheet)
                savedCredentials = savedSheet.credentials
                viewModel.state.loginSheet = null
            }
        }

        if (viewModel.state.shouldNavigateBack) {
            // The flag is reset before navigating so the back navigation is posted only once.
            viewModel.state.shouldNavigateBack = false
            runOnMainThread(NavigateBackAction(this))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the retained WebView's own state into the fragment's bundle.
        viewModel.state.webView?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a WebView in state nothing is bound or attached.
        val webView = viewModel.state.webView ?: return

        sheetController.value.bind(
            webView = webView,
            options = WebViewOptions(
                javaScriptEnabled = true,
                onPageStarted = { _, url, _ ->
                    loginSheet?.tryDismiss()
                    viewModel.state.ssoIntegrationUrl = url

                    // Redirects look like exampleapp://token/<token>/username/<username> or
                    // exampleapp://error/<code>.
                    if (url.startsWith("exampleapp://")) {
                        if (url.isEmpty()) {
                            viewModel.onError(ErrorCode.com_ixnolor_android_no_integration_url)
                        } else {
                            val parts = url.removePrefix("exampleapp://").split("/")
                            val result: Pair<String?, ErrorCode?> = when {
                                parts.size < 2 -> Pair(null, ErrorCode.unknown)
                                parts[0] == "token" -> Pair(parts.drop(1).joinToString("/"), null)
                                parts[0] == "error" -> Pair(
                                    null,
                                    try {
                                        ErrorCode.valueOf(parts[1])
                                    } catch (e: Throwable) {
                                        ErrorCode.unknown
                                    }
                                )
                                else -> Pair(null, ErrorCode.unknown)
                            }
                            val errorCode = result.second
                            if (errorCode != null) {
                                viewModel.onError(errorCode)
                            } else {
                                val token = result.first ?: ""
                                if (token.isEmpty()) {
                                    viewModel.onError(result.second ?: ErrorCode.unknown)
                                } else {
                                    // The result is stored before the subject fires, so a
                                    // loginCompleted subscriber already finds it in saved state.
                                    viewModel.savedState.set(SsoLoginViewModel.RESULT_KEY, LoginResult.Success(token))
                                    viewModel.loginCompletedSubject.onNext(Unit)
                                }
                            }
                        }
                        // The callback yields true for app-scheme URLs, whether they parse as
                        // success or error, and false for all others.
                        true
                    } else {
                        false
                    }
                },
                domStorageEnabled = true,
            ),
            onCancel = {
                loginSheet?.tryDismiss()
                isLoading = false
                setProgressVisible(false)
            },
            onShowLoading = {
                setProgressVisible(true)
            },
            onEvent = { event ->
                showError(event)
            },
            onHttpAuthRequest = { httpAuthHandler ->
                if (httpAuthHandler != null) {
                    // Null handlers are ignored; a non-null one is stored by showLoginSheet for
                    // later submissions and sheet restores.
                    showLoginSheet(httpAuthHandler = httpAuthHandler)
                }
            },
        )
        // Places the WebView in this view's container; onDestroyView detaches it again.
        sheetController.value.attach(webView, binding.containerWebview, null)

        if (savedInstanceState == null) { // First creation of the view
            // Without a known URL this returns from the whole method, so the error redisplay and
            // completion subscription below are skipped too; otherwise form data, cache including
            // disk files, history and cookies are cleared for a fresh session.
            val ssoUrl = viewModel.state.ssoIntegrationUrl ?: return
            webView.clearFormData()
            webView.clearCache(true)
            webView.clearHistory()
            CookieManager.getInstance().removeAllCookies(
                WebViewCookieCallback(
                    webView,
                    ssoUrl
                )
            )
        }

        // Brings back an error that was showing before the view was recreated.
        viewModel.state.error?.let { showError(it) }

        disposables.add(
            viewModel.loginCompleted.subscribe {
                // Navigates back only while resumed; an emission at any other time causes no
                // navigation here.
                if (isResumed) {
                    viewModel.state.shouldNavigateBack = false
                    runOnMainThread(NavigateBackAction(this))
                }
            },
        )
    }

    fun showLoginSheet(
        loginSheetState: LoginSheetState? = null,
        httpAuthHandler: HttpAuthHandler? = null,
    ) {
        // Kept in view model state so calls without a handler, such as from onResume, reuse the
        // last request's handler; if none was ever stored, no sheet is built.
        if (httpAuthHandler != null) {
            viewModel.state.httpAuthHandler = httpAuthHandler
        }

        if (viewModel.state.httpAuthHandler == null) return

        // A snapshot taken mid-submission recreates the disabled inputs and the loading button.
        val isSheetLoading = loginSheetState?.isLoading ?: false
        val onAuthorized = HttpAuthProceedAction(this)
        val loginBinding = LayoutCredentialsBinding.inflate(
            this.layoutInflater,
            null,
            false
        )

        try {
            loginBinding.editUsername.isEnabled = !isSheetLoading
            loginBinding.editPassword.isEnabled = !isSheetLoading
        } catch (e: Exception) {
            // ignored
        }
        // IME_ACTION_GO makes the keyboard action on the password field one of the submit triggers
        // merged below.
        loginBinding.editPassword.imeOptions = EditorInfo.IME_ACTION_GO

        if (isSheetLoading) {
            loginBinding.buttonLogin.isEnabled = true
            loginBinding.buttonLogin.morph(MorphFlag.LOADING)
        }

        // Restored credentials and password visibility fill the fields; without a snapshot both
        // fields start empty and the password stays hidden.
        val lbCredentials = loginSheetState?.credentials
        loginBinding.editUsername.setText((lbCredentials?.username ?: "").toEditable())
        loginBinding.editPassword.text = lbCredentials?.password ?: ""
        loginBinding.editPassword.setPasswordVisible(loginSheetState?.isShowingPasswordCharacters == true)

        // Button clicks and editor actions on the inner password EditText both run this action,
        // which sets isLoading, disables the inputs, morphs the button and passes username and
        // password to HttpAuthProceedAction.
        val submitLogin = LoginSubmitAction(this, loginBinding, onAuthorized)
        disposables.add(
            Observable.merge(
                loginBinding.buttonLogin.clicks(),
                loginBinding.editPassword.findViewById<android.widget.EditText>(R.id.edit_text_password).editorActions(),
                null,
                null
            ).subscribe(submitLogin),
        )

        val validator = CredentialsValidator(this, loginBinding)
        // startWith("") gives each stream a first value, so combineLatest runs the validator at
        // once instead of waiting until both fields have changed.
        val credentialsFlow = Observable.combineLatest(
            loginBinding.editUsername.textChanges().startWith(""),
            loginBinding.editPassword.findViewById<android.widget.EditText>(R.id.edit_text_password).textChanges().startWith(""),
            validator
        )

        val buttonDecorator = ButtonEnabler(loginBinding, isSheetLoading)
        disposables.add(credentialsFlow.subscribe(buttonDecorator))

        // The snapshot is passed as the sheet state so a restored sheet reopens as it was; each
        // call builds a fresh binding and adds new subscriptions to disposables.
        loginSheet = sheetConfig.value.create(
            content = ViewContent(loginBinding.root),
            color = ContextCompat.getColor(binding.root.context, R.color.light_ui_elements_bg),
            state = loginSheetState,
            fullscreen = true,
            overlayOpacity = 0f
        ).also {
            it?.setOnCloseButtonClickListener(DismissSheetAction(this))
        }
    }

    companion object {}

    /**
     * Saved state of the credentials sheet.
     */
    data class LoginSheetState(
        val isShowing: Boolean,
        val isLoading: Boolean,
        val credentials: Credentials,
        var isShowingPasswordCharacters: Boolean
    ) : BottomSheet.SheetState(isShowing)

    /**
     * Defaults to empty strings, so a fresh fragment saves blank credentials.
     */
    data class Credentials(
        val username: String = "",
        val password: String = ""
    )
}
