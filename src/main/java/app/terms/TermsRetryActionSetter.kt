/*
 * When invoked, stores the given action as the view model's onDismiss callback.
 */
package app.terms

class TermsRetryActionSetter(
  private val fragment: TermsFragment,
  private val action: Function0<Unit>
): Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.state.onDismiss = action
  }
}
