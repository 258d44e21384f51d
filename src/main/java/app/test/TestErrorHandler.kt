/*
 * Wraps any error as InitiateTestError.Failure and emits it on the view model's events subject.
 */
package app.test

import tests.InitiateTestError

class TestErrorHandler(
    val viewModel: TestStartViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.events.onNext(InitiateTestError.Failure(error))
    }
}
