/*
 * Runs the view model's match computation on its first question's answers and current answers.
 */
package app.likert

class MatchIndexFunction(val model: MatchQuestionViewModel) : (Unit) -> Array<Int> {
    override fun invoke(p1: Unit): Array<Int> {
        return model.computeMatchIndices(
            model.getFirstQuestionAnswers(),
            model.answers
        )
    }
}
