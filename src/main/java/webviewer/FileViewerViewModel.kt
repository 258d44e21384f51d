/*
 * Keeps the viewer's state across fragment recreation. The WebView is created once on a
 * MutableContextWrapper around the application, so its context can later be re-pointed at an
 * activity. When the view model is cleared, the WebView is destroyed and the reference is
 * released.
 */
package webviewer

import android.app.Application
import android.content.MutableContextWrapper
import android.net.Uri
import android.webkit.WebView

import ui.bindings.TaskViewModel

import app.rx.schedulers.SchedulerProvider

import app.ui.common.ApiClient

class FileViewerViewModel(
    private val webViewUtil: ApiClient,
    val schedulers: SchedulerProvider,
    val application: Application,
) : TaskViewModel() {

    data class State(
        var url: Uri? = null,
        var webView: WebView? = null,
        var contextWrapper: MutableContextWrapper,
        var isWebsite: Boolean? = null,
        var pendingFileViewer: Boolean = false,
    )

    val state: State = State(
        contextWrapper = MutableContextWrapper(application),
    ).apply {
        webView = WebView(contextWrapper)
    }

    override fun onCleared() {
        disposables.dispose()
        // Skips destroying the WebView when it is already gone; otherwise it is destroyed once and
        // nulled.
        val webView: WebView = state.webView ?: return
        webViewUtil.destroy(webView)
        state.webView = null
    }

    data class UrlIsHTML(
        val url: String?,
        val isHtml: Boolean,
    )

}
