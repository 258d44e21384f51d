package sso

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import app.config.AppConfig
import app.error2.ApiResult
import app.error2.IntegrationErrorCode
import app.rx.schedulers.SchedulerProvider
import app.ui.common.ErrorMessageMapper
import app.ui.common.WebViewEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.bindings.TaskViewModel

/** The name the Koin definition and the dispatchers use for the SSO web view's view model. */
typealias SsoIntegrationViewModel = SsoLoginViewModel

/**
 * Holds the SSO web view and what the screen shows across view recreation; the token or error
 * code read from the integration's redirect goes into [savedState] under [RESULT_KEY].
 */
class SsoLoginViewModel(
    site: Application,
    val config: AppConfig,
    val errorMessageMapper: ErrorMessageMapper,
    val schedulers: SchedulerProvider,
) : TaskViewModel() {

    data class State(
        var webView: WebView? = null,
        var ssoIntegrationUrl: String? = null,
        var error: WebViewEvent? = null,
        var loginSheet: SsoLoginFragment.LoginSheetState? = null,
        var shouldNavigateBack: Boolean = false,
        var httpAuthHandler: HttpAuthHandler? = null,
        var ready: Boolean = false,
    )

    val state = State(webView = WebView(MutableContextWrapper(site)))

    val savedState = SavedStateHandle()

    val loginCompletedSubject: PublishSubject<Unit> = PublishSubject.create()

    val loginCompleted: Observable<Unit> = loginCompletedSubject.hide()

    /** The redirect carried an error: it is the result, and the screen goes back. */
    fun onError(errorCode: IntegrationErrorCode) {
        savedState[RESULT_KEY] = ApiResult.Failure(errorCode)
        loginCompletedSubject.onNext(Unit)
    }

    override fun onCleared() {
        disposables.dispose()
        state.webView?.destroy()
        state.webView = null
    }

    companion object {
        const val RESULT_KEY = "sso_login_result"
    }
}
