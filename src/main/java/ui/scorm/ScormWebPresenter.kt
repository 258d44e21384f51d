package ui.scorm

import android.annotation.SuppressLint
import android.app.Application
import android.content.MutableContextWrapper
import android.os.Message
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.lms.model.Details
import app.lms.model.QuestionResult
import app.stream.SharedStream
import app.stream.toSharedStream
import app.ui.common.ApiClient
import app.ui.common.EventTracker
import app.ui.common.WebViewOptions
import app.unit2.UnitStateViewModel
import app.util.CommonUtils
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The SCORM unit's view model: keeps the main WebView (and the popup one the package may open)
 * across view recreation, receives the package's commits and sends them as unit progress.
 */
class ScormWebPresenter(
    val application: Application,
    val webViewUtil: ApiClient,
    private val trackerFactory: EventTracker.EventTrackerFactory,
) : UnitStateViewModel() {

    /**
     * A downloaded package has a [unitFile] and is served by the local web server at [serverUrl];
     * in compatibility mode there is no file and [serverUrl] is the remote package.
     */
    data class UnitInfo(
        val unitFile: File?,
        val serverUrl: URL?,
        val courseId: Int,
        val unitContent: Details?,
        val autoComplete: Boolean,
    ) {
        val isCompatibilityMode: Boolean get() = unitFile == null
    }

    data class LoadRequest(val unitInfo: UnitInfo, val reload: Boolean, val triggeredByUser: Boolean)

    /** The page to open; [url] is null when there is nothing to load. */
    data class UrlLookup(val url: URL?)

    enum class CompletionStatus { UNKNOWN, INCOMPLETE, COMPLETE, FAILED }

    data class State(
        var unitInfo: UnitInfo? = null,
        var mainWebView: WebView? = null,
        var popupWebView: WebView? = null,
        var contextWrapper: MutableContextWrapper,
        var closePopup: Boolean = false,
        var loadedUrl: URL? = null,
        var transportMessage: Message? = null,
        var completionStatus: CompletionStatus = CompletionStatus.UNKNOWN,
    )

    val webViewState = State(contextWrapper = MutableContextWrapper(application))

    /** Asks the package to commit when the unit is left, unless it completes on its own. */
    val commitOnSuspend: Boolean get() = webViewState.unitInfo?.autoComplete != true

    val completionStatusUpdatedSubject: PublishSubject<Unit> = PublishSubject.create()
    val renderFinishedSubject: PublishSubject<Unit> = PublishSubject.create()
    val popUpSignal: PublishSubject<Unit> = PublishSubject.create()

    /** The commits this unit has sent, the last one first. */
    val commits = mutableListOf<ScormExtraJson>()

    fun loadWebView(request: LoadRequest): SharedStream<UrlLookup> {
        webViewState.unitInfo = request.unitInfo
        if (webViewState.mainWebView == null) {
            webViewState.mainWebView = createWebView()
        }
        if (webViewState.loadedUrl != null && !request.reload) {
            return Observable.empty<UrlLookup>().toSharedStream()
        }
        return Observable.just(UrlLookup(request.unitInfo.serverUrl)).toSharedStream()
    }

    fun loadUrl(lookup: UrlLookup) {
        if (lookup.url != null && webViewState.unitInfo?.isCompatibilityMode != true) {
            webViewState.loadedUrl = lookup.url
        }
    }

    fun onPopUpOpened() {
        webViewState.closePopup = false
    }

    /** Records one commit of the package ([message] is its data as JSON) and sends it. */
    fun onCommit(message: String) {
        val data = runCatching { JSONTokener(message).nextValue() as? JSONObject }.getOrNull() ?: return
        val extra = ScormExtraJson().apply {
            header = data.optString("header").takeIf { it.isNotEmpty() }
            count = if (data.has("count")) data.optInt("count") else null
            footer = data.optString("footer").takeIf { it.isNotEmpty() }
            note = data.optString("note").takeIf { it.isNotEmpty() }
            titleText = data.optString("title_text").takeIf { it.isNotEmpty() }
        }
        commits.add(0, extra)
        webViewState.completionStatus = when (extra.footer?.lowercase()) {
            "completed", "passed" -> CompletionStatus.COMPLETE
            "failed" -> CompletionStatus.FAILED
            else -> CompletionStatus.INCOMPLETE
        }
        val lessonId = unit?.id
        val courseId = webViewState.unitInfo?.courseId
        if (lessonId != null && courseId != null) {
            val tracker = trackerFactory.create(courseId, { _: QuestionResult, _: EventTracker.SyncResult -> }, {})
            tracker.trackProgress(lessonId, extra, startTime ?: CommonUtils.currentTimeSeconds(), emptyMap())
        }
        completionStatusUpdatedSubject.onNext(Unit)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun createWebView(): WebView {
        val webView = WebView(webViewState.contextWrapper)
        webViewUtil.configure(webView, WebViewOptions(allowMediaPlayback = true, addToViewport = true), {
            renderFinishedSubject.onNext(Unit)
        })
        webView.addJavascriptInterface(Bridge(this), "JSInterface")
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = PopupClient(this)
        return webView
    }

    override fun onCleared() {
        super.onCleared()
        webViewState.popupWebView?.let { ApiClient.destroy(it) }
        webViewState.mainWebView?.let { ApiClient.destroy(it) }
        webViewState.popupWebView = null
        webViewState.mainWebView = null
    }

    /** The object the package calls as JSInterface.commit(data). */
    class Bridge(private val presenter: ScormWebPresenter) {
        @JavascriptInterface
        fun commit(message: String) {
            AndroidSchedulers.mainThread().scheduleDirect { presenter.onCommit(message) }
        }
    }

    /** Opens the package's popup window in a second WebView and closes it again. */
    class PopupClient(private val presenter: ScormWebPresenter) : WebChromeClient() {
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val state = presenter.webViewState
            val popup = WebView(state.contextWrapper)
            presenter.webViewUtil.configure(popup, WebViewOptions(allowMediaPlayback = true))
            popup.webChromeClient = this
            state.popupWebView?.let { ApiClient.destroy(it) }
            state.popupWebView = popup
            state.transportMessage = resultMsg
            presenter.popUpSignal.onNext(Unit)
            return true
        }

        override fun onCloseWindow(window: WebView?) {
            val state = presenter.webViewState
            state.mainWebView?.visibility = View.VISIBLE
            state.popupWebView?.let { ApiClient.destroy(it) }
            state.popupWebView = null
        }
    }

    companion object {
        /** The result of evaluateJavascript is a JSON value; a string result is unquoted. */
        fun unquote(value: String): String =
            runCatching { JSONTokener(value).nextValue() as? String }.getOrNull() ?: value
    }
}
