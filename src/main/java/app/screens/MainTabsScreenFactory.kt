/*
 * Returns a new PasswordResetFragment on each invoke, with no create action set.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.passwordreset.PasswordResetFragment

object MainTabsScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return PasswordResetFragment()
    }

}
