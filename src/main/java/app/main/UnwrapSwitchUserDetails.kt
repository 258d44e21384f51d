package app.main

import app.common.BranchLookup
import app.screens.SessionViewModel

/**
 * Unwraps the switch-user details held by a lookup that is known to have a value.
 */
object UnwrapSwitchUserDetails : (BranchLookup<*>) -> SessionViewModel.DomainAndUsername {
    override fun invoke(lookup: BranchLookup<*>): SessionViewModel.DomainAndUsername {
        // Throws NullPointerException on an empty lookup and ClassCastException on a value of
        // another type.
        return lookup.value!! as SessionViewModel.DomainAndUsername
    }
}
