package app.question

import app.lms.model.Question
import ui.bindings.TaskViewModel

abstract class QuestionStateHost : TaskViewModel() {
    lateinit var _state: QuestionStateSource
    abstract fun setQuestion(questionState: Question)

    abstract fun getQuestion(): Question
    abstract fun isAnswerable(): Boolean

    /**
     * Reading the lateinit _state before it is set throws; that is caught here and turned into
     * null.
     */
    fun getState(): QuestionStateSource? {
        try {
            return _state
        } catch (ignored: Throwable) {

        }
        return null
    }
}
