/*
 * Handles a tab index by routing the main tabs container to that tab's screen and recording the
 * choice in the view model state. The first call always navigates to the default tab, whatever
 * index it receives. Later calls navigate only when the index differs from the stored one.
 */
package app.main

import app.router.NavigationRequest
import app.router.ScreenCommand
import app.screens.DiscussionsScreenFactory
import app.screens.MessageRecipientsScreenFactory as MainTabsScreenFactory
import app.screens.ProfileEditScreenFactory
import app.screens.ProfileFactory
import app.screens.Screen
import app.screens.SharedStateFactory
import app.screens.UnifiedSearchScreenFactory
import com.ixnolor.android.application.R

class TabSelectionHandler(private val viewModel: MainTabsViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Until the first selection has been handled, the default tab replaces the given index.
        val validatedIndex = if (!viewModel.initialized) {
            viewModel.defaultTabIndex()
        } else {
            index
        }

        // Re-selecting the current tab after initialization changes nothing. Otherwise the index
        // is clamped into the tab list: -2 becomes 0, and 7 with five tabs becomes 4.
        if (viewModel.state.tabSelected != validatedIndex || !viewModel.initialized) {
            (if (validatedIndex >= 0) validatedIndex else 0).let { positiveIndex ->
                (positiveIndex <= viewModel.tabs.size - 1).let { inBounds ->
                    if (inBounds) positiveIndex else viewModel.tabs.size - 1
                }
            }.let { safeIndex ->
                viewModel.tabs[safeIndex]
            }.let { screen ->
                when (screen) {
                    // Each tab screen gets its own ScreenCommand. Any screen not matched, such as
                    // COURSE_LIST, falls through to the course list command.
                    Screen.UNIFIED_SEARCH -> ScreenCommand(Screen.UNIFIED_SEARCH, UnifiedSearchScreenFactory)

                    Screen.MESSAGES -> ScreenCommand(Screen.MESSAGES, SharedStateFactory)

                    Screen.DISCUSSIONS -> ScreenCommand(Screen.DISCUSSIONS, ProfileEditScreenFactory)

                    Screen.PROFILE -> ScreenCommand(Screen.PROFILE, ProfileFactory)

                    else -> ScreenCommand(Screen.COURSE_LIST, DiscussionsScreenFactory)
                }
            }.also { screenConfiguration ->

                try {
                    // Navigation failures are caught and discarded, and the state below is updated
                    // regardless.
                    viewModel.router.navigate(
                            NavigationRequest(Screen.MAIN_TABS, MainTabsScreenFactory(null), R.id.dashboard_container),
                            screenConfiguration
                    )
                } catch (ignored: Throwable) {
                }
            }

            // Stores validatedIndex, not the clamped index, so an out-of-range value is kept as
            // given.
            viewModel.state.tabSelected = validatedIndex
        }

        // Set after every call, whether or not navigation happened.
        viewModel.initialized = true
    }
}
