/*
 * Reacts to the loaded user status in three ways. If there is no status or its label is null or
 * empty, it hides the bottom bar and makes the error view visible. An inactive or already-verified
 * status leaves the screen on the main thread. Otherwise the label is loaded as a URL into the
 * retained web view, if one exists.
 */
package app.terms

import java.lang.ref.WeakReference
import app.common.BranchLookup
import userdata.UserStatus as CredentialsValue

class TermsContentObserver(private val fragment: TermsFragment): Function1<BranchLookup<CredentialsValue?>, Unit> {
  override fun invoke(it: BranchLookup<CredentialsValue?>) {
    val v = it.value
    val url = v?.statusLabel
    if(v == null || url.isNullOrEmpty()) {
      fragment.setBottomBarVisible(false)
      fragment.errorView.alpha = 1.0f
      return
    }

    if(v.isActive == false || v.isVerified == true) {
      /* nothing to accept, leave the screen. */
      app.course.AppHelper.runOnMainThread(TermsCleanupAction(fragment))
      return
    }

    fragment.viewModel.state.webView?.let { webView ->
      val reference = WeakReference(fragment)

      // The error callback holds the fragment only through a weak reference, so it cannot keep the
      // fragment reachable.
      fragment.webViewHelper.configure(
        webView,
        onPageLoaded = TermsShowToolbarAction(fragment),
        onError = TermsWeakRetryObserver(reference))
      fragment.webViewHelper.loadUrl(webView, url)
    }
  }
}
