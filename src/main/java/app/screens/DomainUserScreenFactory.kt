/*
 * Creates a ProfileFragment per call and sets its onCreateAction to a SetProfileAction holding
 * that fragment and the captured DomainUser.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.user.DomainUser
import app.profile2.ProfileFragment
import app.profile2.SetProfileAction

class DomainUserScreenFactory(private val domainUser: DomainUser) : () -> Fragment {
    override fun invoke(): Fragment {
        return ProfileFragment().also {  fragment ->
            fragment.onCreateAction = SetProfileAction(fragment, domainUser)
        }
    }
}
