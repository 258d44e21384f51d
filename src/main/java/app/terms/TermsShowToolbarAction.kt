/*
 * Page-loaded callback that shows the fragment's bottom bar again.
 */
package app.terms

class TermsShowToolbarAction(private val fragment: TermsFragment): Function0<Unit> {
  override fun invoke() {
    fragment.setBottomBarVisible(true)
  }
}
