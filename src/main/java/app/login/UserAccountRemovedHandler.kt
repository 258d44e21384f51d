/*
 * Removes the given account from the switch-account sheet, but only while a sheet exists, is
 * showing and holds a SwitchAccountSheet. Otherwise the event is dropped.
 */
package app.login

import app.profile.SwitchAccountSheet
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry

class UserAccountRemovedHandler(
    private val fragment: LoginFragment
) : Function1<UserAccountEntry, Unit> {
    override fun invoke(p1: UserAccountEntry) {
        fragment.sheet?.let {
            if (!it.isShowing) return@let

            (it.content as? SwitchAccountSheet)?.removeAccount(p1)
        }
    }
}
