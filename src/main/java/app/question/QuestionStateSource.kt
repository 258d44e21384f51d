package app.question

import app.lms.model.QuestionItem

/**
 * Read side of a question's state, as returned by QuestionStateHost.state.
 */
interface QuestionStateSource {
    fun isLocked(): Boolean

    val question: QuestionItem

    /** The same unit as [question]. */
    val unit: QuestionItem get() = question

    val isSurvey: Boolean
}
