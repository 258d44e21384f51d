/*
 * Owns the YouTube unit's WebView and State so both outlive the fragment's views. onCleared
 * disposes subscriptions and destroys the web view.
 */
package youtube

import android.app.Application
import android.webkit.WebView
import app.ui.common.ApiClient
import app.unit2.UnitStateViewModel

class UnitYoutubeViewModel(
    application: Application,
    private val webViewUtil: ApiClient,
) : UnitStateViewModel() {
    val state = State(
        webView = WebView(application),
    )

    override fun onCleared() {
        disposables.dispose()

        state.webView?.let { webViewUtil.destroy(it) }
        state.webView = null
    }

    data class State(
        var unitInfo: UnitInfo? = null,
        var hasLoaded: Boolean = false,
        var webView: WebView? = null,
    )

    /**
     * videoId is mutable because loadUrl replaces it in place.
     */
    data class UnitInfo(
        var videoId: String,
        val autoPlay: Boolean,
    )
}
