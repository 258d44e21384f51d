package app.login

import navigation.ScreenCommand
import app.screens.Screen
import screen.TabsScreenFactory

class ForgotPasswordClickLambda(private val viewModel: LoginViewModel) : (Unit) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) {
        // Opens the forgot-password screen through the view model's router with TabsScreenFactory.
        viewModel.router.navigate(
            ScreenCommand(Screen.FORGOT_PASSWORD, TabsScreenFactory)
        )
    }
}
