/*
 * Clears the account being switched to when switching reports false; a true value leaves the state
 * as it is.
 */
package app.profile

import kotlin.jvm.internal.Lambda

class ClearSwitchingAccountHandler(private val profile: ProfileViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(isSwitching: Boolean) {
        if (!isSwitching) profile.state.currentlySwitchingToAccount = null
    }
}
