/*
 * Creates a LoginPopupFragment per call and gives it a DomainLoginTypeAction carrying that
 * fragment and the captured domain string.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.login.popup.DomainLoginTypeAction
import app.login.popup.LoginPopupFragment

class DomainScreenFactory(private val domain: String) : () -> Fragment {
    override fun invoke(): Fragment {
        return LoginPopupFragment().also { fragment ->
            fragment.onCreateAction = DomainLoginTypeAction(fragment, domain)
        }
    }

}
