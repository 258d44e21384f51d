/*
 * Handles a back event. On the initial screen it navigates back, closes the session store for
 * Apple and returns false. Otherwise it returns true.
 */
package app.login

import app.course2.LoginType

class ScreenStateFlagLambda(private val viewModel: LoginViewModel) : (Unit) -> Boolean {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) = with(viewModel) {
        val isInitialScreen = when (viewModel.uiState.loginType) {
            // For non-Apple types, the screen counts as initial unless it is CredentialsEntry. It
            // also counts as initial when pendingState is Disabled. Apple always counts as
            // initial.
            LoginType.DEFAULT, LoginType.FACEBOOK, LoginType.MICROSOFT -> currentState !is LoginViewModel.LoginState.CredentialsEntry || pendingState is LoginViewModel.LoginState.Disabled
            LoginType.APPLE -> true
        }

        if (isInitialScreen) {
            router.back()

            if (viewModel.uiState.loginType == LoginType.APPLE) {
                sessionStore.close()
            }
        }

        !isInitialScreen
    }
}
