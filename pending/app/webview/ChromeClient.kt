/*
 * Connects a WebView's chrome events to the app. Page progress drives a weakly held progress
 * binding, and fullscreen custom views go to the current MainActivity's overlay. File chooser
 * requests store WebView's callback and open a picker under a per-instance event-bus key. The
 * handler registered in init completes that callback when a URI arrives.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.navigation.ActivityKoinHolder
import app.recorder.UrlHandler
import app.ui.common.FileChooser
import app.ui.common.WebViewOptions
import app.ui.common.WebViewResult
import app.util2.TextUtils2.matchGroup as findMatch
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.platform.util.EventBus
import java.lang.ref.WeakReference
import java.util.UUID
import ui.binding.ProgressOnlyBinding

class ChromeClient(
    progress: ProgressOnlyBinding,
    private val settings: WebViewOptions,
    eventBus: EventBus,
    private val androidUtil: FileChooser
) : WebChromeClient() {

    // the view last passed to onShowCustomView
    private var customView = WeakReference<View>(null)
    private val view = WeakReference(progress)
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var customViewCallback: CustomViewCallback? = null
    /**
     * Unique per instance, so a picker result posted on the bus reaches only the client that
     * opened it.
     */
    private val selectionKey = "WebViewContentSelected${UUID.randomUUID()}"

    init {
        // The handler holds only a weak reference, so the bus registration does not keep this
        // client alive. Payloads whose first map value is missing or fails to parse are dropped
        // without invoking the callback.
        val selfRef = WeakReference(this)
        eventBus.register(selectionKey) { data ->
            val value = (data as Map<*, *>?)?.values?.firstOrNull() as String?
            val uri = value?.let { runCatching { Uri.parse(it) }.getOrNull() } ?: return@register
            selfRef.get()?.filePathCallback?.onReceiveValue(arrayOf(uri))
        }
    }

    override fun getDefaultVideoPoster(): Bitmap =
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean = when (val result = settings.navigator.handleNewWindow(view, isDialog, isUserGesture, resultMsg)) {
        is WebViewResult.Value -> result.value
        else -> isUserGesture && view != null && view.hitTestResult.extra?.let {
            UrlHandler.UrlRouter(view.context).openUrl(it)
        } ?: false
    }

    override fun onHideCustomView() {
        // With no MainActivity in front, the stored callback is not told that the view was hidden.
        val activity = ActivityKoinHolder.tracker.currentActivity() as? MainActivity ?: return
        customViewCallback?.onCustomViewHidden()
        activity.showOverlay(null, visible = false)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val rootView = this.view.get() ?: return
        // Each update shows the container, and nothing here hides it again.
        rootView.root.visibility = View.VISIBLE
        rootView.progressBar.setProgress(newProgress)
    }

    /**
     * The requested orientation is dropped.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        this.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        view: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?
    ): Boolean {
        val acceptTypes = fileChooserParams?.acceptTypes
        var accepted = arrayOf("*/*")
        if (acceptTypes != null) {
            // the accept types are only used when every one of them looks like a MIME type
            var allValid = true
            acceptTypes.map { type ->
                if (findMatch(type, "^[-\\w.]+/[-\\w.+]+$") == null) allValid = false
            }
            accepted = if (allValid) acceptTypes else accepted
        }
        // Returning false tells WebView that this client will not invoke the callback, so it is
        // not stored.
        if (!settings.fileChooserEnabled) return false

        this.filePathCallback = filePathCallback
        androidUtil.openChooser(selectionKey, *accepted)
        return true
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Set before the activity check, so it updates even when no overlay is shown. The callback
        // is kept only if a MainActivity is present.
        customView = WeakReference(view)
        val activity = ActivityKoinHolder.tracker.currentActivity() as? MainActivity ?: return
        customViewCallback = callback
        activity.showOverlay(view, visible = true)
    }
}
