/*
 * Hides the error view by setting its alpha to zero on each refresh signal.
 */
package app.terms

class TermsAlphaResetObserver(private val fragment: TermsFragment): Function1<Unit, Unit> {
  override fun invoke(o: Unit) {
    fragment.errorView.alpha = 0.0f
  }
}
