/*
 * On a click event, navigates through the view model's router to the FORGOT_PASSWORD screen,
 * passing MainTabsScreenFactory, imported as TabsScreenFactory.
 */
package app.login

import app.router.ScreenCommand
import app.screens.Screen
import app.screens.MainTabsScreenFactory as TabsScreenFactory

class ForgotPasswordClickLambda(private val viewModel: LoginViewModel) : (Unit) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) {
        viewModel.router.navigate(
            ScreenCommand(Screen.FORGOT_PASSWORD, TabsScreenFactory)
        )
    }
}
