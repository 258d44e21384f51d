/*
 * Handles the outcome of accepting the terms. A true value runs the cleanup action on the main
 * thread, which leaves the screen. False or null, including the null default lookup, shows the
 * bottom bar again and opens an error dialog.
 */
package app.terms

import com.ixnolor.android.application.R
import app.common.BranchLookup

class TermsAcceptObserver(private val fragment: TermsFragment): Function1<BranchLookup<Boolean?>, Unit> {
  override fun invoke(it: BranchLookup<Boolean?>) {
    when(it.value) {
      true -> app.course.AppHelper.runOnMainThread(TermsCleanupAction(fragment))
      else -> {
        /* show the toolbar again. */
        fragment.setBottomBarVisible(true)

        fragment.dialogFactory.show(
          fragment.getString(R.string.terms_accept_network_error_message),
          fragment.getString(R.string.terms_accept_error))
      }
    }
  }
}
