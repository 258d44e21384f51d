package app.webview

import android.webkit.WebView
import app.ui.common.ApiClient
import app.unit2.UnitStateViewModel
import java.net.URL

/**
 * The state of a unit page that shows one web address: keeps the page's WebView across view
 * recreation and frees it when the page is gone.
 */
class WebViewModelImpl : UnitStateViewModel() {
    var url: URL? = null
    var webView: WebView? = null

    override fun onCleared() {
        super.onCleared()
        webView?.let { ApiClient.destroy(it) }
        webView = null
    }
}
