/*
 * Ignores the picked option and returns the view model's current match indices.
 */
package app.likert

class AnswersProvider(private val viewModel: CourseListViewModel) : (Pair<Int, Int>) -> Array<Int> {

    override fun invoke(option: Pair<Int, Int>): Array<Int> {

        return viewModel.computeMatchIndices(viewModel.firstQuestionAnswers, viewModel.currentUserAnswers)
    }
}
