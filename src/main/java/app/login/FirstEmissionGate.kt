/*
 * Returns true only while the view model's loginStarted is unset, and sets it on every call.
 */
package app.login

class FirstEmissionGate(private val viewModel: LoginViewModel) : Function1<Unit, Boolean> {

    override fun invoke(it: Unit): Boolean {
        val latchIsFalse = !viewModel.loginStarted
        viewModel.loginStarted = true
        return latchIsFalse
    }
}
