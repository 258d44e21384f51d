/*
 * On a click event, navigates through the view model's router to the FORGOT_DOMAIN screen using
 * TermsScreenFactory.
 */
package app.login

import app.router.ScreenCommand
import app.screens.Screen
import app.screens.TermsScreenFactory

class TorbeLioClickLambda(private val viewModel: LoginViewModel) : (Unit) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) {
        viewModel.router.navigate(
            ScreenCommand(Screen.FORGOT_DOMAIN, TermsScreenFactory)
        )
    }
}
