/*
 * Holds a question and its state source; state catches the error from reading _state while it is
 * unset and returns null.
 */
package app.question

import app.lms.model.Question
import ui.bindings.TaskViewModel

abstract class QuestionStateHost : TaskViewModel() {
    lateinit var _state: QuestionStateSource
    abstract var question: Question

    abstract val isAnswerable: Boolean

    val state: QuestionStateSource?
        get() {
            try {
                return _state
            } catch (ignored: Throwable) {

            }
            return null
        }
}
