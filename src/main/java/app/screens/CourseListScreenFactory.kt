/*
 * Creates a new LoginPopupFragment per call and assigns it a LoginTypeResetAction bound to that
 * same fragment instance.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.login.popup.LoginPopupFragment
import app.login.popup.LoginTypeResetAction

object CourseListScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return LoginPopupFragment().also { fragment ->
            fragment.onCreateAction = LoginTypeResetAction(fragment)
        }
    }
}
