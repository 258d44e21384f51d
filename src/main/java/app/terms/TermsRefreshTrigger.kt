/*
 * Requests a terms reload by pushing Unit into the fragment's refresh subject.
 */
package app.terms

class TermsRefreshTrigger(private val fragment: TermsFragment): Function0<Unit> {
  override fun invoke() {
    fragment.refreshTriggerSubject.onNext(Unit)
  }
}
