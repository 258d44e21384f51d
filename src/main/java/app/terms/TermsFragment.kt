/*
 * Shows the terms page in a web view kept in the view model, and turns the reload, accept and
 * reject actions into Rx streams. onViewCreated hides the bottom bar and then subscribes to the
 * loading flag, load results, reject clicks and accept results. It sends the first refresh after
 * all of these are in place. Each load hides the bottom bar and restores it afterwards. Lifecycle
 * callbacks move the retained web view between view hierarchies and hide the error view while the
 * fragment is paused.
 */
package app.terms

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import ui.bindings.BaseFragment
import viewevents.clicks as createBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentTermsBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import kotlin.jvm.internal.Ref
import app.common.BranchLookup
import hi.SharedStreamFactory
import util.ViewUtils
import app.ui.common.ApiClient
import app.ui.common.DialogFactory
import app.recorder.EmptyOrErrorView
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A fragment which shows the terms of service.
 *
 */
class TermsFragment: BaseFragment(R.layout.fragment_terms) {

  /* UI helpers */
  val errorView: EmptyOrErrorView by lazy {
    // This is created on first access, so the binding must already exist. It starts fully
    // transparent and appears only when its alpha is set to 1.
    EmptyOrErrorView.create(
      container = binding.webviewContainer,
      icon = R.drawable.ic_error_general,
      title = getString(R.string.terms_of_service_network_error),
      label = getString(R.string.tap_to_retry)
    ).also {
      it.alpha = 0.0f
    }
  }

  /**
   * Each Unit pushed here, from the first bind or the retry button, starts a new terms load.
   */
  val refreshTriggerSubject = PublishSubject.create<Unit>()

  /* TERMS */
  val viewModel: TermsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TermsViewModelProvider(this))

  /**
   * When the bar is visible, its margin is 0 and the web view container leaves room for it. When
   * hidden, the bar's margin is minus the toolbar height, pushing it off the edge, and the
   * container's margin drops to 0.
   */
  fun setBottomBarVisible(visible: Boolean) {
    bottomBarVisible = visible
    binding.toolbarBottom.updateLayoutParams {
      (this as FrameLayout.LayoutParams).bottomMargin = if(visible) {
        0
      } else {
        -resources.getDimensionPixelSize(R.dimen.toolbar_bottom_height)
      }
    }

    binding.webviewContainer.updateLayoutParams {
      (this as FrameLayout.LayoutParams).bottomMargin = if(visible) {
        resources.getDimensionPixelSize(R.dimen.toolbar_bottom_height)
      } else {
        0
      }
    }
  }

  fun hasToolbar() = false

  private fun bindViewModel(viewModel: TermsViewModel) {
    errorView.buttonAction = TermsRetryTrigger(this)

    val refreshTrigger = SharedStreamFactory.fromSubject(refreshTriggerSubject)
      .doOnNext(TermsAlphaResetObserver(this))

    // TERMS ACCEPT / REJECT:
    val rejectTrigger = binding.buttonReject.createBinding()
    val acceptTrigger = binding.buttonAccept.createBinding()
    // The default value is a null lookup, which TermsContentObserver treats as a failed load.
    val loadResult = SharedStreamFactory.fromObservableWithDefault(
      viewModel.termsLoader.bindTrigger(refreshTrigger).map { BranchLookup(it) },
      BranchLookup(null))
      .doOnNext(TermsLoadResultHandler(viewModel))
    val rejectResult = rejectTrigger.doOnNext(DismissHandler(viewModel))
    val acceptResult = SharedStreamFactory.fromObservableWithDefault(
      viewModel.loginLoader.bindTrigger(acceptTrigger).map { BranchLookup(it) },
      BranchLookup(null))

    val isLoading = viewModel.termsLoader.runningFlag

    /* remembers the bottom bar state from before loading started. */
    val lastVisible = Ref.BooleanRef()
    // Seeded with the current bar state, so that a false loading signal before any true signal
    // restores that state.
    lastVisible.element = bottomBarVisible
    disposables.add(isLoading.subscribeNext(TermsLoadingObserver(lastVisible, this)))

    val disposable = loadResult
      .subscribeNext(TermsContentObserver(this))
    disposables.add(disposable)

    // Subscribing is what runs the dismiss side effect for each reject click; the values
    // themselves are unused.
    val d1 = rejectResult.subscribe()

    disposables.add(d1)

    val disposable1 = acceptResult
      .subscribeNext(TermsAcceptObserver(this))

    disposables.add(disposable1)

    // This is sent only after every subscription above exists, so the first load result reaches
    // its observers.
    app.course.AppHelper.runOnMainThread(TermsRefreshTrigger(this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Kept hidden until the terms page has loaded; TermsShowToolbarAction shows it again.
    setBottomBarVisible(false)

    /* attach view-model. */
    val v = viewModel

    bindViewModel(v)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    /* re-attach the retained webview to the new view hierarchy. */
    viewModel.state.webView?.let {
      webViewHelper.attach(it, binding.webviewContainer)
    }
  }

  /**
   * Holds the error view's alpha from onPause, so onResume can restore it after the view has been
   * hidden while paused.
   */
  private var pausedErrorAlpha = 0.0f

  override fun onPause() {
    super.onPause()

    pausedErrorAlpha = errorView.alpha
    errorView.alpha = 0.0f
  }

  override fun onResume() {
    super.onResume()

    errorView.alpha = pausedErrorAlpha
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Detached so that the retained web view can be attached to the next view's container in
    // onViewStateRestored.
    viewModel.state.webView?.let { ViewUtils.detach(it) }
  }

  /* WEBVIEW */
  val webViewHelper: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TermsWebViewHelperProvider(this))

  val dialogFactory: DialogFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TermsDialogProvider(this))

  /**
   * Mirrors the last value passed to setBottomBarVisible; only this class can write it.
   */
  var bottomBarVisible: Boolean = false
    private set
  val binding: FragmentTermsBinding by FragmentViewBindingDelegate(this, TermsViewBinder)

  companion object
}
