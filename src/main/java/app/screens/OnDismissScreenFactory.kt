/*
 * Creates a TermsFragment per call and attaches a TermsRetryActionSetter that receives the
 * fragment and the captured onDismiss callback.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.terms.TermsFragment
import app.terms.TermsRetryActionSetter

class OnDismissScreenFactory(
    private val onDismiss: () -> Unit
) : () -> Fragment {
    override fun invoke(): Fragment {
        return TermsFragment().also { it.onCreateAction = TermsRetryActionSetter(it, onDismiss) }
    }
}
