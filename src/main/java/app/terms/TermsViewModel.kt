/*
 * Holds the terms screen's mutable State and two loaders built on viewModelTask.
 * TermsResponseHandler writes a fetched UserStatus into the state, and termsLoader then reuses it
 * instead of fetching again. DismissHandler logs out through loginUseCase and then calls
 * onDismiss.
 */
package app.terms

import android.app.Application
import android.webkit.WebView
import app.auth.AuthService
import app.ui.common.ApiClient
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import ui.bindings.TaskViewModel
import userdata.UserStatus

class TermsViewModel(
    private val webViewUtil: ApiClient,
    application: Application,
    val loginUseCase: AuthService,
) : TaskViewModel() {
    val state = State(
        webView = WebView(application),
    )

    val termsLoader = reactiveProperty {
        val termsResponse = state.termsResponse
        // A cached response counts only if its statusLabel is non-empty. A null response or an
        // empty or null label falls through to getDomainList.
        if (
            termsResponse != null &&
            termsResponse.statusLabel?.isNotEmpty() == true
        ) {
            AssignmentObservable.just(termsResponse)
        } else {
            loginUseCase.getDomainList()
        }
    }

    val loginLoader = reactiveProperty {
        // A null isDeleted maps to false.
        loginUseCase.getSettings().map { it.isDeleted == true }
    }

    /**
     * The web view is destroyed and then dropped, so State no longer refers to it.
     */
    override fun onCleared() {
        disposables.dispose()

        state.webView?.let { webViewUtil.destroy(it) }
        state.webView = null
    }

    data class State(
        var onDismiss: (() -> Unit)? = null,
        var webView: WebView? = null,
        var termsResponse: UserStatus? = null,
        var isFirstAppearance: Boolean = true,
    )
}

/** A task that the trigger only starts: [load] reads no input. */
private fun <T : Any> TaskViewModel.reactiveProperty(load: () -> AssignmentObservable<T>) = viewModelTask<Unit, T>(2) { load() }
