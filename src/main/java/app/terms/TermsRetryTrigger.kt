/*
 * Retry-button action that pushes Unit into the fragment's refresh subject, reloading the terms.
 */
package app.terms

class TermsRetryTrigger(private val fragment: TermsFragment): Function0<Unit> {
  override fun invoke() {
    fragment.refreshTriggerSubject.onNext(Unit)
  }
}
