/*
 * Keeps the reset screen's address and loading counter while the fragment rebuilds its view.
 */
package app.passwordreset

import app.auth.AuthService
import app.router.Router
import hi.CounterSubject
import ui.bindings.TaskViewModel

class PasswordResetViewModel(
    val router: Router,
    val useCase: AuthService
) : TaskViewModel() {
    val subscriptions = CounterSubject()
    var email = ""
}
