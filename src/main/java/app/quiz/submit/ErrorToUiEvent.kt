/*
 * Error handler that forwards each throwable to the view model as ShowError.
 */
package app.quiz.submit

class ErrorToUiEvent(val viewModel: QuizSubmitViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.contextRelay.onNext(QuizSubmitViewModel.UiEvent.ShowError(throwable))
    }
}
