/*
 * Hands every error event from the submit view model to the owner's handleError.
 */
package app.quiz.submit

class TestErrorHandler(
    private val owner: TestFragment
) : Function1<QuizSubmitViewModel.UiEvent, Unit> {

    override fun invoke(error: QuizSubmitViewModel.UiEvent) {
        owner.handleError(error)
    }
}
