/*
 * Callback that stores whether a submission is running in the view state.
 */
package app.quiz.submit

class SubmittingFlagSetter(val viewModel: QuizSubmitViewModel) : (Boolean) -> Unit {
    override fun invoke(isSubmitting: Boolean) {
        viewModel.viewState.isSubmitting = isSubmitting
    }
}
