/*
 * Shows one course unit in a WebView that the UnitViewModel owns, so the page survives when the
 * fragment's view is recreated. When the view is created, a unit that carries a referer URL has
 * its HTML patched and loaded once with that base URL. Any other unit subscribes to the view
 * model's URL lookup and loads the URL it emits. Each time the view is restored, the WebView is
 * put back into this fragment's layout, and it is detached again when the view is destroyed. A
 * Completed event from the page makes the parent container show the completed button group.
 */
package app.unit3

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.course3.UnitContainerFragment
import app.lms.model.AccessState
import app.recorder.LabelProvider
import app.rx.shared
import app.sheet.api.SheetFactory
import app.ui.common.ApiClient
import app.ui.common.WebViewEvent
import app.ui.common.WebViewOptions
import app.unit2.UnitFragment
import app.util3.runOnMainThread
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitEmptyBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.net.URL
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.VisualUserStepsPresenter

open class UnitEmptyFragment : UnitFragment(R.layout.fragment_unit_empty) {
  private val binding by FragmentViewBindingDelegate(this, FragmentUnitEmptyBinding::bind)
  private val viewModel by viewModel<UnitViewModel>()
  private val htmlConstants by inject<LabelProvider>()
  private val webViewUtil by inject<ApiClient>()
  private val navigationViewModel by inject<SheetFactory>()
  private val refreshTriggerSubject = PublishSubject.create<Unit>()

  /**
   * Hands the view model to the base fragment as its unit state.
   */
  override val unitState: UnitViewModel get() {
    return viewModel
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The WebView belongs to the view model and outlives this view, so it is taken out of the old
    // layout here and re-added in onViewStateRestored.
    viewModel.webState.webView?.apply { VisualUserStepsPresenter.removeFromParent(this) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val unitInfo = viewModel.webState.unitInfo
    // unitInfo is only set through the onCreateAction that create installs, so a fragment built
    // any other way shows nothing.
    if (unitInfo != null) {
      val refreshUnitParams =
        refreshTriggerSubject.shared().map {
          UnitViewModel.RefreshParams(unitInfo, reload = false, triggeredByUser = false)
        }

      val createUrlTask = refreshUnitParams.flatMap(viewModel::getOrCreateUnitUrl)

      if (unitInfo.loadHtmlWithRefererURL != null) {
        // Once a url is set, refreshes without reload do not load the unit again.
        if (viewModel.webState.url == null) {
          var html = unitInfo.html ?: ""
          // The match ignores case, so for "<html><HEAD>x" headIndex is 6 and htmlLeft is
          // "<html><HEAD>". The subtitle script is inserted right after the tag.
          val headIndex = html.indexOf(HTML_HEAD_TAG, ignoreCase = true)
          html =
            if (headIndex > -1) {
              val htmlRight = html.substring(headIndex + HTML_HEAD_TAG.length)
              val htmlLeft = html.substring(0, headIndex + HTML_HEAD_TAG.length)

              val javascriptInjectionJS =
                htmlConstants.getSubtitle(true)

              htmlLeft.plus(javascriptInjectionJS).plus(htmlRight)
            } else {
              // A null html becomes "", which has no head tag and so goes through formatName.
              htmlConstants.formatName(html)
            }
          val baseUrl = unitInfo.loadHtmlWithRefererURL.toString()
          viewModel.webState.webView?.apply {
            attachWebView(this)
            // Relative links and the referer resolve against baseUrl, not a data: URL.
            this.loadDataWithBaseURL(baseUrl, html, HTML_TYPE, "UTF-8", null)
          }
          // Any non-null url marks the page as opened, so getOrCreateUnitUrl returns an empty
          // stream for later refreshes that do not reload.
          viewModel.webState.url = URL("https://already_opened")
        }
      } else {
        createUrlTask
          .subscribeNext { result ->
            val url = result.url

            // The lookup first emits a BranchLookup with a null URL, and that value is skipped
            // here.
            if (url != null) {
              viewModel.webState.webView?.apply {
                attachWebView(this)
                this.loadUrl(url.toString())
              }
              viewModel.webState.url = url
            }
          }
          .addTo(disposables)
      }
      // Emits only after the subscription above exists, because a PublishSubject drops values sent
      // before anyone subscribes.
      runOnMainThread {
        refreshTriggerSubject.onNext(Unit)
      }
    }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    viewModel.webState.webView?.apply {
      // Points the WebView's wrapper context at the current activity, or at the application when
      // the fragment is detached.
      viewModel.webState.contextWrapper.baseContext = activity ?: viewModel.application
      webViewUtil.addToContainer(this, binding.root)
    }
  }

  private fun attachWebView(webView: WebView) {
    // The WebView keeps these callbacks after the fragment is gone, so they reach the fragment
    // only through a weak reference.
    val fragment = WeakReference(this)
    val options = WebViewOptions(
      lockToHost = viewModel.webState.unitInfo?.lockToHost ?: false,
      addToViewport = true,
      supportZoom = true
    )

    webViewUtil.configure(
      webView,
      options,
      jobSuccess = { fragment.get()?.startUnit() },
      jobEvent = { event: WebViewEvent ->
        val ref = fragment.get()
        if (ref != null) {
          if (event != WebViewEvent.Started && event !is WebViewEvent.Failure && event == WebViewEvent.Completed) {
            ref.parentFragment?.let { container ->
              if (container is UnitContainerFragment) {
                container.showPage(ref.navigationViewModel.createButtonGroup(AccessState.AccessCompleted))
              }
            }
          }
        }
      }
    )
  }

  override fun reset() {
  }

  companion object {
    private const val HTML_TYPE = "text/html"
    private const val HTML_HEAD_TAG = "<head>"

    /**
     * Builds the fragment and defers storing unitInfo and the context until onCreateAction runs,
     * when the view model is available.
     */
    fun create(unitInfo: UnitViewModel.UnitInfo): UnitEmptyFragment {
      return UnitEmptyFragment().apply {
        onCreateAction = {
          viewModel.webState.unitInfo = unitInfo
          viewModel.webState.contextWrapper.baseContext = activity ?: viewModel.application
        }
      }
    }
  }
}
