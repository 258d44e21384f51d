package app.likert

import app.lms.model.Item
import app.lms.model.Question
import app.question.QuestionStateHost as QuestionStateViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

/**
 * A [QuestionStateViewModel] extension that tracks what choice is match with a specific option.
 */
class MatchQuestionViewModel() :
    QuestionStateViewModel() {

    /**
     * Emits a freshly computed index array each time question is set.
     */
    val matchResult = PublishSubject.create<Array<Int>>()

    /** The names the Likert page uses for the first question's answers, the answers, the choices and matchResult. */
    val firstQuestionAnswers: Question?
        @JvmName("firstQuestionAnswersValue") get() = getFirstQuestionAnswers()
    var currentUserAnswers: Question
        get() = answers
        set(value) {
            question = value
        }
    val questions: List<Item>?
        @JvmName("questionsValue") get() = getQuestions()
    val answersSetSubject: PublishSubject<Array<Int>> get() = matchResult

    var answers: Question = AnswersJson()

    override var question: Question
        get() = answers
        set(value) {
            // Assigned before computing, so the emitted indices reflect the new value.
            answers = value
            matchResult.onNext(computeMatchIndices(getFirstQuestionAnswers(), answers))
        }

    /**
     * All answer choices for this question.
     */
    fun getQuestions(): List<Item>? = state?.question?.items

    /**
     * The answer choices for the first question, used for matching other questions in that group.
     */
    fun getFirstQuestionAnswers(): Question? =
        getQuestions()?.getOrNull(0)?.content

    /**
     * Returns the index of the option that an answer (question) is matched to.
     *
     * @param firstQuestionAnswers This question is used to compute each index, since answers need to be tied back to it
     * @param answers The answer choices whose "on" values are looked up in [firstQuestionAnswers]
     */
    fun computeMatchIndices(firstQuestionAnswers :Question?, answers:Question? ): Array<Int> {
        val itemCount = getQuestions()?.size ?: 0
        // When input is missing or there are no items, the result is the one-element array [-1],
        // not one slot per item.
        if (firstQuestionAnswers == null || firstQuestionAnswers.choices == null || answers == null || itemCount < 1) return arrayOf(-1)

        // One slot per item. A slot stays -1 when its choice has no "on" key found among the first
        // question's answers.
        val indexArray = Array<Int>(itemCount) { i -> -1 }

        // i counts choices seen so far, so slot i-1 belongs to the current choice.
        var i = 0
        answers.choices.forEach() { choice ->
            i++
            choice.answer?.answers?.forEach() { keyValue ->
                if ("on" == keyValue.value) {
                    // If several keys are "on", the last one found wins. Example: keys [a, b, c]
                    // with "b" on for the second choice set slot 1 to 1.
                    var found = firstQuestionAnswers.answers.indexOfFirst() { it.key == keyValue.key }
                    if (found > -1) indexArray[i-1] = found
                }
            }
        }

        return indexArray
    }

    /**
     * True when there are no choices, or when a choice has no non-empty answer value.
     */
    override val isAnswerable: Boolean
        get() {
            // No choices at all counts as answerable.
            if (answers.choices.isEmpty())
                return true

            answers.choices.forEach() {
                // A missing answer is treated like one with only empty values.
                val array = it.answer?.answers ?: emptyList()
                if (array.none { value -> value.value.length > 0 }) {
                    return true
                }
            }

            return false
        }
}
