/*
 * Hosts SCORM content in WebViews that the presenter's webViewState keeps across views. The
 * fragment attaches them to its root on resume or after a load, and removes them from the parent
 * when the view is destroyed. In onViewCreated, presenter subjects are wired to handlers: a
 * refresh trigger drives loadWebView and loadUrl, render-finished starts the unit, pop-up signals
 * show the pop-up WebView, and completion updates restyle the action button. A load is triggered
 * only when no URL has been recorded yet. The context wrapper's base context points at the
 * activity while resumed and at the application while paused.
 */
package ui.scorm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.stream.toSharedStream
import app.ui.common.ApiClient
import app.unit2.UnitFragment
import app.util.removeFromParent
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitEmptyBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnitEmptyFragment : UnitFragment(R.layout.fragment_unit_empty) {
    override val unitState: ScormWebPresenter by viewModel()
    private val binding: FragmentUnitEmptyBinding by FragmentViewBindingDelegate(this, FragmentUnitEmptyBinding::bind)
    private val webViewUtil: ApiClient by inject()

    private val refreshTriggerSubject = PublishSubject.create<Unit>()
    /**
     * When set, this takes precedence over webViewState.unitInfo in onViewCreated; if both are
     * null, view creation throws.
     */
    var unitInfo: ScormWebPresenter.UnitInfo? = null

    override fun reset() {
        updateCompletionView()
    }

    override fun suspendUnit() {
        super.suspendUnit()
        // Runs the page's myCommit('finish') and hands the result to CommitCallback.
        if (unitState.commitOnSuspend) {
            unitState.webViewState.mainWebView?.evaluateJavascript("myCommit('finish')", CommitCallback(unitState, null))
        }
        // Both WebViews stay paused until onResume resumes them.
        unitState.webViewState.mainWebView?.onPause()
        unitState.webViewState.popupWebView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebViews outlive this view, so they are only removed from the parent here, leaving
        // them free to be attached to the next view's root.
        unitState.webViewState.mainWebView?.removeFromParent()
        unitState.webViewState.popupWebView?.removeFromParent()
    }

    override fun onPause() {
        super.onPause()
        // The retained WebViews stop holding the activity until the next onResume.
        unitState.webViewState.contextWrapper.baseContext = unitState.application
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the application when the fragment has no activity.
        unitState.webViewState.contextWrapper.baseContext = activity
                ?: unitState.application
        unitState.webViewState.mainWebView?.let {
            webViewUtil.attachWebView(it, binding.root, null)
        }
        // A close requested while paused is applied now: the main view is shown, the pop-up is
        // detached and dropped, and the flag is cleared so this happens only once.
        updateWebViewVisibility(unitState.webViewState.closePopup)
        if (unitState.webViewState.closePopup) {
            unitState.webViewState.popupWebView?.let {
                unitState.webViewUtil.detach(it)
                unitState.webViewState.popupWebView = null
            }
            unitState.webViewState.closePopup = false
        }
        unitState.webViewState.mainWebView?.onResume()
        unitState.webViewState.popupWebView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, with no field value but a stored webViewState.unitInfo, the stored one is
        // used.
        val unitInfo = unitInfo ?: unitState.webViewState.unitInfo
        ?: throw IllegalStateException("No UnitInfo object provided.")

        // Each trigger builds a LoadRequest with both flags false and passes it to loadWebView.
        // Each result reaches loadUrl before the subscriber below sees it.
        val webViewArgs = refreshTriggerSubject
                .toSharedStream()
                .map { ScormWebPresenter.LoadRequest(unitInfo, false, false) }
                .flatMap(unitState::loadWebView)
                .doOnNext(unitState::loadUrl)

        val completionViewArgs = unitState
                .completionStatusUpdatedSubject
                .toSharedStream { _: Throwable -> }

        val replaceContentArgs = unitState
                .renderFinishedSubject
                .toSharedStream()

        val closePopupArgs = unitState
                .popUpSignal
                .doOnNext { unitState.onPopUpOpened() }
                .toSharedStream()

        webViewArgs.subscribe { lookup ->
            // A WebView created after onResume is attached here, so the page shows in this view.
            unitState.webViewState.mainWebView?.takeIf { it.parent == null }?.let { webViewUtil.attachWebView(it, binding.root, null) }
            val url = lookup.url
            if (url != null) {
                val unitInfo = unitState.webViewState.unitInfo
                // Only this branch records loadedUrl before loading, and it also injects a
                // JSInterface whose commit posts to the scorm handler.
                if (unitInfo != null && unitInfo.isCompatibilityMode) {
                    unitState.webViewState.loadedUrl = url
                    unitState.webViewState.mainWebView?.loadUrl(url.toString())
                    // Bridges the content's commit calls to the "scorm" message handler
                    unitState.webViewState.mainWebView?.evaluateJavascript("var JSInterface = { commit: function(message) { window.webkit.messageHandlers.scorm.postMessage({data: message}); } }", null)
                } else {
                    unitState.webViewState.mainWebView?.loadUrl(url.toString())
                }
            }
        }.addTo(disposables)
        // Failures in the handlers below are deliberately ignored
        replaceContentArgs.subscribe {
            try {
                startUnit()
            } catch (e: Throwable) {
            }
        }.addTo(disposables)
        closePopupArgs.subscribe {
            try {
                updateWebViewVisibility(false)
            } catch (e: Throwable) {
            }
        }.addTo(disposables)
        completionViewArgs.subscribe {
            try {
                updateCompletionView()
            } catch (e: Throwable) {
            }
        }.addTo(disposables)

        // A recorded URL means the retained WebView already holds the page, so a recreated view
        // does not reload it.
        if (unitState.webViewState.loadedUrl == null) {
            refreshTriggerSubject.onNext(Unit)
        }
    }

    /**
     * Does nothing without a pop-up WebView. With true, the main WebView is visible and the pop-up
     * invisible; with false, the reverse.
     */
    private fun updateWebViewVisibility(closePopup: Boolean) {
        unitState.webViewState.popupWebView?.let {
            if (it.parent == null) {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                webViewUtil.attachWebView(it, binding.root, null)
            }
            // A pending window-creation message receives the pop-up WebView and is sent once, then
            // cleared.
            unitState.webViewState.transportMessage?.let { message ->
                (message.obj as WebView.WebViewTransport).webView = it
                message.sendToTarget()
                unitState.webViewState.transportMessage = null
            }
            unitState.webViewState.mainWebView?.visibility = if (closePopup) View.VISIBLE else View.INVISIBLE
            unitState.webViewState.popupWebView?.visibility = if (closePopup) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * INCOMPLETE and FAILED show a disabled button with a label and style 1 or 2. COMPLETE shows
     * continue. Any other status leaves the button visible but otherwise unchanged.
     */
    private fun updateCompletionView() {
        currentQuestion?.actionButton?.visibility = View.VISIBLE
        when (unitState.webViewState.completionStatus) {
            ScormWebPresenter.CompletionStatus.INCOMPLETE -> {
                currentQuestion?.showButtonRes(R.string.unit_incomplete, false)
                currentQuestion?.applyButtonStyle(1)
                currentQuestion?.actionButton?.isEnabled = false
            }
            ScormWebPresenter.CompletionStatus.COMPLETE -> {
                currentQuestion?.showContinueButton()
            }
            ScormWebPresenter.CompletionStatus.FAILED -> {
                currentQuestion?.showButtonRes(R.string.event_type_not_passed, false)
                currentQuestion?.applyButtonStyle(2)
                currentQuestion?.actionButton?.isEnabled = false
            }
            else -> {
            }
        }
    }

    companion object
}
