package app.questions.freetext

import app.lms.model.Question
import app.question.QuestionStateHost
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

class FreeTextViewModel : QuestionStateHost() {
    private val userAnswersDelegate = UserAnswersDelegate(this)
    /**
     * Reading rebuilds the answer from answerText each time; writing stores the value and copies
     * its first answer's text into answerText.
     */
    override var question: Question
        get() = userAnswersDelegate.get()
        set(q) {
            userAnswersDelegate.set(q)
        }

    var answers: Question = AnswersJson()

    // True when a state is present, it is not a survey, and no answer text has been entered.
    override val isAnswerable: Boolean
        get() {
            // A local copy lets the null check and the isSurvey read use the same value.
            val currentState = state
            return currentState != null && !currentState.isSurvey &&
                question.answers.firstOrNull()?.value.isNullOrBlank()
        }

    var answerText = ""
}
