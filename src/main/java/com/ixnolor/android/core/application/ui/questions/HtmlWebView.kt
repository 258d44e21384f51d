package com.ixnolor.android.core.application.ui.questions

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * A question page rendered as HTML in a WebView. [javascriptInterfaces] (object to name) are
 * exposed to the page's JavaScript when [html] is set; [onPageCommitVisible] runs once the page
 * becomes visible and [onHtmlFinishedRendering] once it has loaded.
 */
class HtmlWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Null when the system has no WebView to offer. */
    val webView: WebView? = runCatching { WebView(context) }.getOrNull()

    val javascriptInterfaces: MutableMap<Any, String> = mutableMapOf()

    var onPageCommitVisible: ((WebView) -> Unit)? = null

    var onHtmlFinishedRendering: ((WebView) -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    var html: String = ""
        set(value) {
            field = value
            val view = webView ?: return
            view.settings.javaScriptEnabled = true
            javascriptInterfaces.forEach { (target, name) -> view.addJavascriptInterface(target, name) }
            view.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null)
        }

    init {
        webView?.let { view ->
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            view.webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView, url: String?) {
                    onPageCommitVisible?.invoke(view)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    onHtmlFinishedRendering?.invoke(view)
                }
            }
        }
    }
}
