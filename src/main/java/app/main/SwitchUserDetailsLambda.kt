package app.main

import app.common.BranchLookup
import app.screens.SessionViewModel

/**
 * Provides whatever's in the `switchUserDetails`, wrapped in a `BranchLookup`.
 */
class SwitchUserDetailsLambda(private val viewModel: MainTabsViewModel) : (Unit) -> BranchLookup<SessionViewModel.DomainAndUsername?> {
    override fun invoke(unused: Unit): BranchLookup<SessionViewModel.DomainAndUsername?> {
        // A null value is wrapped as well; the returned lookup itself is never null.
        return BranchLookup(viewModel.state.switchUserDetails)
    }
}
