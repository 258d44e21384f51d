/*
 * Casts a BranchLookup's value to ForceSignOutNotification. It throws on a null value or on any
 * other type, so it must run only after HasResultPredicate.
 */
package app.login

import app.login.LoginViewModel.ForceSignOutNotification
import app.common.BranchLookup

object UnwrapSwitchResult : Function1<BranchLookup<*>, ForceSignOutNotification> {
    override fun invoke(optional: BranchLookup<*>): ForceSignOutNotification {
        return optional.value!! as ForceSignOutNotification
    }
}
