/*
 * Shows the URL held in view-model state either in a WebView kept by the view model or, when the
 * URL yields file details, in a child file viewer fragment. On view creation a trigger decides
 * which viewer applies. It stores that result in shared state, then loads the page or opens the
 * file on the main thread. Opening a file waits until the fragment is resumed, and onResume
 * replays a deferred open. The WebView outlives each view, so it is attached to the new container
 * and removed from the old one as the view lifecycle runs.
 */
package webviewer

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import ui.bindings.BaseFragment

import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentSelfContainedWebviewBinding

import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import fileviewer.FileViewerModel
import app.fileviewer.SetFileDetailsAction
import app.fileviewer.UnifiedFileViewerFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import rx.asStream

import ui.VisualUserStepsPresenter

import app.util3.runOnMainThread

import app.ui.common.ApiClient
import app.ui.common.WebViewOptions

class FileViewerFragment : BaseFragment(R.layout.fragment_self_contained_webview) {

    private val binding: FragmentSelfContainedWebviewBinding by viewBinding(FragmentSelfContainedWebviewBinding::bind)

    internal val viewModel: FileViewerViewModel by viewModel()
    private val webViewUtil: ApiClient by inject()

    /**
     * Each emission re-runs the website-or-file decision; it is only emitted once, from
     * onViewCreated.
     */
    private val refreshTriggerSubject = PublishSubject.create<Unit>()
    /**
     * Lazy, so the tag is fixed by the URL at first use; a null URL gives "FILE_VIEWER_0".
     */
    private val fragmentTag: String by lazy { "FILE_VIEWER_" + (viewModel.state.url ?: 0) }

    /**
     * Returns false only when the WebView stepped back in its own history; every other path hands
     * off to super and returns true.
     */
    override fun handleBackPress(): Boolean {
        with(viewModel.state.webView ?: run {
            super.handleBackPress()
            return true
        }) {
            if (canGoBack()) {
                goBack()
                return false
            } else {
                super.handleBackPress()
            }
        }
        return true
    }

    private fun attachWebView() {
        val webView: WebView = viewModel.state.webView ?: return
        // The WebView was built on this wrapper, so its base context is pointed at the current
        // activity, falling back to the application when detached.
        viewModel.state.contextWrapper.setBaseContext(activity ?: viewModel.application)
        webViewUtil.attachToContainer(webView, binding.webviewContainer, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView lives longer than this view and must leave the old container before
        // attachWebView can place it in a new one.
        viewModel.state.webView
            ?.let(VisualUserStepsPresenter::removeFromParent)
    }

    override fun onResume() {
        super.onResume()
        // Retries an open that openFile deferred while the fragment was not resumed.
        if (viewModel.state.pendingFileViewer) {
            openFile(viewModel.state.url?.toString() ?: return)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays until setViewerVisible hides it, so a null URL leaves it showing.
        setProgressVisible(true)
        binding.buttonClose.setOnClickListener {
            handleBackPress()
        }
        // The decision is recorded in isWebsite on the io scheduler, and the subscriber runs on
        // the main thread. An error becomes (null, false), which the subscriber ignores.
        asStream(refreshTriggerSubject).observable
            .map {
                // A null URL gives isHtml false, and the subscriber then returns early.
                val url = viewModel.state.url?.toString()
                // A URL that can't be opened as a file is shown as a website
                FileViewerViewModel.UrlIsHTML(url, url != null && FileViewerModel.FileDetails.create(url, "") == null)
            }
            .observeOn(viewModel.schedulers.io())
            .doOnNext { viewModel.state.isWebsite = it.isHtml }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(FileViewerViewModel.UrlIsHTML(null, false))
            .replay(1)
            .refCount()
            .subscribeBy(onNext = { (url, isHtml) ->
                when {
                    url == null -> return@subscribeBy
                    isHtml -> {
                        // False shows the bottom toolbar and hides the file container.
                        setViewerVisible(false)
                        viewModel.state.webView
                            ?.also { webView ->
                                val weakThis = WeakReference(this)
                                webViewUtil.setup(webView,
                                                  WebViewOptions(withWebSettings = true),
                                                  NoopAction,
                                                  events = { weakThis.get() })
                                attachWebView()
                                webView.loadUrl(url)
                            }
                    }
                    else -> openFile(url)
                }
            })
            .addTo(disposables)
        // Posted to the main thread so the subscription above is in place before the first
        // emission.
        runOnMainThread { refreshTriggerSubject.onNext(Unit) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the chosen viewer on a recreated view from the stored decision; null means no
        // decision has been made yet, and nothing changes.
        viewModel.state.isWebsite?.apply {
            if (this) {
                attachWebView()
            }
            setViewerVisible(/* webView: */ !this)
        }
    }

    private fun openFile(url: String) {
        // The transaction is only committed while resumed; otherwise the flag makes onResume call
        // this again.
        if (!isResumed) {
            viewModel.state.pendingFileViewer = true
            return
        }
        viewModel.state.pendingFileViewer = false
        setViewerVisible(true)
        // If the URL yields no file details, the file container is already visible but stays
        // empty.
        val fd = FileViewerModel.FileDetails.create(url, "") ?: return
        UnifiedFileViewerFragment().apply {
            onCreateAction = SetFileDetailsAction(this, fd)
        }
            .let { newFragment ->
                childFragmentManager.beginTransaction().apply {
                    // Replacing rather than adding keeps repeated opens from stacking child
                    // fragments.
                    replace(binding.fileViewerContainer.id, newFragment, fragmentTag)
                    setReorderingAllowed(true)
                    // A failed commit is ignored
                    try {
                        commit()
                    } catch (e: Throwable) {
                    }
                }
            }
    }

    /**
     * True shows the file container and hides the bottom toolbar, false the reverse; both hide the
     * spinner.
     */
    private fun setViewerVisible(webView: Boolean) {
        binding.fileViewerContainer.visibility = when (webView) { true -> View.VISIBLE
            else -> View.GONE }
        binding.toolbarBottom.visibility = when (webView) { false -> View.VISIBLE
            else -> View.GONE }
        setProgressVisible(false)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressSpinner.visibility = when (visible) { true -> View.VISIBLE
            else -> View.GONE }
    }

    companion object {}
}
