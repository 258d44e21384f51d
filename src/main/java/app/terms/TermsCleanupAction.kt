package app.terms

import util.ViewUtils

class TermsCleanupAction(private val fragment: TermsFragment): Function0<Unit> {
  override fun invoke() {
    /* remove the error view and leave the screen; failures are ignored. */
    runCatching {
      ViewUtils.detach(fragment.errorView)
      fragment.featureService.goBack()
    }

    // Runs even when detaching or navigation throws, since only those steps are caught.
    fragment.viewModel.state.onDismiss?.invoke()
  }
}
