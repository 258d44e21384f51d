/*
 * Navigates to the dashboard at most once for each pending flag: only when the shared state marks
 * a successful account switch as pending does the router replace the screen with the main tabs in
 * the dashboard container.
 */
package app.profile

import com.ixnolor.android.application.R
import kotlin.jvm.internal.Lambda
import app.router.NavigationRequest
import app.router.Router.NavigationOptions
import app.screens.MessageRecipientsScreenFactory
import app.screens.Screen

class NavigateToDashboardHandler(private val profile: ProfileViewModel) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(profile.state) {
            if (isPendingSuccessfulAccountSwitchHandling) {
                // The flag is cleared before navigating so that a repeated Unit emission does not
                // navigate again.
                isPendingSuccessfulAccountSwitchHandling = false
                profile.router.navigate(
                    NavigationRequest(
                            Screen.MAIN_TABS,
                            MessageRecipientsScreenFactory(null),
                        R.id.dashboard_container
                    ),
                    NavigationOptions.Replace
                )
            }
        }
    }
}
