package sso

import android.webkit.ValueCallback
import android.webkit.WebView
import com.ixnolor.android.application.databinding.LayoutCredentialsBinding

/** Once the cookies are removed, loads [url] in [webView] from a clean session. */
class WebViewCookieCallback(private val webView: WebView, private val url: String) : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        webView.loadUrl(url)
    }
}

/** Leaves the SSO screen, sending its result (the token or the error) to the login screen's listener. */
class NavigateBackAction(private val fragment: SsoLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.savedState.get<Any>(SsoLoginViewModel.RESULT_KEY)
            ?.let { fragment.featureService.sendResult(SsoLoginViewModel.RESULT_KEY, it) }
        fragment.featureService.goBack()
    }
}

/** Answers the page's HTTP authentication request with the credentials from the sheet. */
class HttpAuthProceedAction(private val fragment: SsoLoginFragment) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        fragment.savedCredentials = SsoLoginFragment.Credentials(username, password)
        fragment.viewModel.state.httpAuthHandler?.proceed(username, password)
    }
}

/** The sheet's credentials can be sent when both the user name and the password are filled in. */
class CredentialsValidator(
    @Suppress("unused") private val fragment: SsoLoginFragment,
    @Suppress("unused") private val loginBinding: LayoutCredentialsBinding,
) : (String, String) -> Boolean {
    override fun invoke(username: String, password: String): Boolean =
        username.isNotBlank() && password.isNotEmpty()
}

/** Enables the sheet's login button for valid credentials, unless a sign-in is already running. */
class ButtonEnabler(private val loginBinding: LayoutCredentialsBinding, private val isLoading: Boolean) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        loginBinding.buttonLogin.isEnabled = valid && !isLoading
    }
}

/** The sheet's close button: dismisses the credentials sheet. */
class DismissSheetAction(private val fragment: SsoLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.loginSheet?.tryDismiss()
    }
}
