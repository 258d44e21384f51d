/*
 * Ignores the details it receives and nulls the state field. SwitchUserDetailsLambda afterwards
 * yields BranchLookup(null), which HasValueFilter rejects.
 */
package app.main

import app.screens.SessionViewModel

/**
 * Clears the stored switch-user details.
 */
class ClearSwitchUserDetails(private val viewModel: MainTabsViewModel) : (SessionViewModel.DomainAndUsername) -> Unit {
    override fun invoke(details: SessionViewModel.DomainAndUsername) {
        viewModel.state.switchUserDetails = null
    }
}
