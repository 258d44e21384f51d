/*
 * Ignores the event and calls deepLinker.onStop, the counterpart of the start() call made in
 * DomainSubmitResultMapper.
 */
package app.login

class StopProgressAction(private val viewModel: LoginViewModel): Function1<Any, Unit> {
    override fun invoke(event: Any) { viewModel.deepLinker.onStop() }
}
