package app.ui.common

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * How [ApiClient] sets up a WebView. [onPageStarted] sees each page as it starts loading and
 * returns true when it has handled the url, which stops the load.
 */
data class WebViewOptions(
    val withWebSettings: Boolean = true,
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val allowFileAccess: Boolean = true,
    val allowMediaPlayback: Boolean = false,
    val supportZoom: Boolean = false,
    val useInlineOrBuiltInZoomControls: Boolean = false,
    val addToViewport: Boolean = false,
    val scrollbarsEnabled: Boolean = true,
    val cacheEnabled: Boolean = true,
    val lockToHost: Boolean = false,
    val fileChooserEnabled: Boolean = false,
    val onPageStarted: ((view: WebView?, url: String, favicon: Bitmap?) -> Boolean)? = null
)
