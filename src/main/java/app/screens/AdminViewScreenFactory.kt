/*
 * Returns a fresh DomainUsersFragment on every invoke, with no create action attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.recipients.query.DomainUsersFragment

object AdminViewScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return DomainUsersFragment()
    }
}
