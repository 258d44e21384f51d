package app.ui.common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Sets up the WebViews that screens keep in their view models, moves such a retained WebView into
 * the current view hierarchy and frees it when the screen is gone.
 */
open class ApiClient {

    /**
     * Applies [options] to [webView] and reports its main page: [onEvent] gets Started, Completed
     * or the failure, and [onSuccess] runs once a page has finished without failure.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(
        webView: WebView,
        options: WebViewOptions,
        jobSuccess: () -> Unit = {},
        jobEvent: (WebViewEvent) -> Unit = {}
    ) {
        if (options.withWebSettings) {
            webView.settings.apply {
                javaScriptEnabled = options.javaScriptEnabled
                domStorageEnabled = options.domStorageEnabled
                allowFileAccess = options.allowFileAccess
                mediaPlaybackRequiresUserGesture = !options.allowMediaPlayback
                setSupportZoom(options.supportZoom)
                builtInZoomControls = options.useInlineOrBuiltInZoomControls
                displayZoomControls = false
                useWideViewPort = options.addToViewport
                loadWithOverviewMode = options.addToViewport
                cacheMode = if (options.cacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
            }
        }
        webView.isVerticalScrollBarEnabled = options.scrollbarsEnabled
        webView.isHorizontalScrollBarEnabled = options.scrollbarsEnabled
        webView.webViewClient = EventClient(options, jobSuccess, jobEvent)
    }

    /** The default options; [onError] gets only the failures. */
    fun configure(webView: WebView, onPageLoaded: () -> Unit, onError: (WebViewEvent) -> Unit) =
        configure(webView, WebViewOptions(), onPageLoaded) { if (it is WebViewEvent.Failure) onError(it) }

    fun open(webView: WebView, options: WebViewOptions, onSuccess: () -> Unit = {}, onError: (WebViewEvent) -> Unit = {}) =
        configure(webView, options, onSuccess, onError)

    fun load(webView: WebView, options: WebViewOptions, onLoadComplete: () -> Unit = {}, onError: (WebViewEvent) -> Unit = {}) =
        configure(webView, options, onLoadComplete, onError)

    fun setup(webView: WebView, options: WebViewOptions, onSuccess: () -> Unit = {}, events: (WebViewEvent) -> Unit = {}) =
        configure(webView, options, onSuccess, events)

    /**
     * As [configure], reporting page starts to [onShowLoading], finished pages to [onCancel],
     * failures to [onEvent] and HTTP authentication requests to [onHttpAuthRequest].
     */
    fun bind(
        webView: WebView,
        options: WebViewOptions,
        onCancel: () -> Unit = {},
        onShowLoading: () -> Unit = {},
        onEvent: (WebViewEvent) -> Unit = {},
        onHttpAuthRequest: (HttpAuthHandler?) -> Unit = {}
    ) {
        configure(webView, options)
        webView.webViewClient = EventClient(options, onCancel, { event ->
            when (event) {
                WebViewEvent.Started -> onShowLoading()
                is WebViewEvent.Failure -> onEvent(event)
                else -> Unit
            }
        }, onHttpAuthRequest)
    }

    fun loadUrl(webView: WebView, url: String) = webView.loadUrl(url)

    /** Moves [webView] from wherever it is into [container], filling it unless [layoutParams] say otherwise. */
    fun attach(webView: WebView, container: ViewGroup, layoutParams: ViewGroup.LayoutParams? = null) {
        if (webView.parent === container) return
        detach(webView)
        container.addView(
            webView,
            layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun attachWebView(webView: WebView, container: ViewGroup, layoutParams: ViewGroup.LayoutParams? = null) =
        attach(webView, container, layoutParams)

    fun attachToContainer(webView: WebView, container: ViewGroup, layoutParams: ViewGroup.LayoutParams? = null) =
        attach(webView, container, layoutParams)

    fun addToContainer(webView: WebView, container: ViewGroup, layoutParams: ViewGroup.LayoutParams? = null) =
        attach(webView, container, layoutParams)

    fun detach(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    fun destroy(webView: WebView) = Companion.destroy(webView)

    fun destroyWebView(webView: WebView) = Companion.destroy(webView)

    fun release(webView: WebView) = Companion.destroy(webView)

    companion object {
        /** Detaches [webView], stops it and frees it; it must not be used afterwards. */
        fun destroy(webView: WebView) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.stopLoading()
            webView.webChromeClient = null
            webView.removeAllViews()
            webView.destroy()
        }
    }

    private class EventClient(
        private val options: WebViewOptions,
        private val onSuccess: () -> Unit,
        private val onEvent: (WebViewEvent) -> Unit,
        private val onHttpAuthRequest: ((HttpAuthHandler?) -> Unit)? = null
    ) : WebViewClient() {

        // Set by an error of the main page, so its onPageFinished does not count as a success.
        private var failed = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (!request.isForMainFrame) return false
            // A url the caller handles (such as an app redirect) is not loaded at all.
            if (options.onPageStarted?.invoke(view, request.url.toString(), null) == true) return true
            if (!options.lockToHost) return false
            // Locked to the host of the page shown, links to other hosts are not followed.
            val currentHost = view.url?.let { Uri.parse(it).host } ?: return false
            return request.url.host != currentHost
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            failed = false
            if (options.onPageStarted?.invoke(view, url, favicon) == true) {
                view?.stopLoading()
                return
            }
            onEvent(WebViewEvent.Started)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (failed) return
            onEvent(WebViewEvent.Completed)
            onSuccess()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (!request.isForMainFrame) return
            failed = true
            onEvent(
                when (error.errorCode) {
                    ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> WebViewEvent.NetworkError
                    else -> WebViewEvent.GenericError
                }
            )
        }

        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
            val callback = onHttpAuthRequest ?: return super.onReceivedHttpAuthRequest(view, handler, host, realm)
            callback(handler)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (!request.isForMainFrame) return
            failed = true
            onEvent(WebViewEvent.HttpError(errorResponse.statusCode))
        }
    }
}
