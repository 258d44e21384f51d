/*
 * Creates a MainTabsFragment per call and attaches a TabStateUpdater holding that fragment and the
 * recipients, which may be null.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.main.MainTabsFragment
import app.main.TabStateUpdater

class MessageRecipientsScreenFactory(private val recipients: SessionViewModel.DomainAndUsername?) : () -> Fragment {
    override fun invoke(): Fragment {
        return MainTabsFragment().also { fragment ->
            fragment.onCreateAction = TabStateUpdater(fragment, recipients)
        }
    }
}
