package app.main

import app.screens.SessionViewModel as Session

/**
 * Writes the captured domain and username into the state of the
 * [MainTabsFragment]'s view-model.
 *
 * @property fragment The [MainTabsFragment] instance whose view-model
 *   will be updated.
 * @property state The [Session.DomainAndUsername] value to store.
 */
class TabStateUpdater(
    private val fragment: MainTabsFragment,
    private val state: Session.DomainAndUsername?
) : Function0<Unit> {

    /**
     * Writes the captured [state] into the fragment's view-model.
     */
    override fun invoke() {
        // The view-model is read when this runs, not when the object is built, so the fragment
        // must be attached by then.
        fragment.viewModel.state.switchUserDetails = state
    }
}
