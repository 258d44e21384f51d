/*
 * Web view error callback. If the fragment is still reachable, it hides the bottom bar and makes
 * the error view visible; otherwise the event is dropped.
 */
package app.terms

import java.lang.ref.WeakReference
import app.ui.common.WebViewEvent

class TermsWeakRetryObserver(private val fragmentRef: WeakReference<TermsFragment>): Function1<WebViewEvent, Unit> {
  override fun invoke(it: WebViewEvent) {
    fragmentRef.get()?.apply {
      setBottomBarVisible(false)
      errorView.alpha = 1.0f
    }
  }
}
