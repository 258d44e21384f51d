/*
 * Returns a new AdminViewFragment each time it is invoked, with no create action.
 */
package app.screens

import adminview.AdminViewFragment
import androidx.fragment.app.Fragment

object ProfileScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return AdminViewFragment()
    }
}
