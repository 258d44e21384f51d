package app.progress

import app.lms.model.Question
import app.question.QuestionStateHost

/**
 * The view model of a question of a kind the app does not show (QuestionUnsupportedFragment): it
 * holds the question it is given and never takes an answer.
 */
class ProgressViewModelImpl : QuestionStateHost() {
    override lateinit var question: Question

    override val isAnswerable: Boolean
        get() = false
}
