package app.question

import app.lms.model.QuestionItem

/**
 * Read side of a question's state, as returned by QuestionStateHost.getState().
 */
interface QuestionStateSource {
    fun isLocked(): Boolean

    val question: QuestionItem

    fun isSurvey(): Boolean
}
