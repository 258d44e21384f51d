/*
 * Shows a single-answer question as radio buttons and keeps the picked answer in
 * MultipleChoiceViewModel. setupQuestionState gives the view model an empty answer set when the
 * item model is the question's own list of offered answers. onViewCreated then builds one button
 * per offered answer from the state's unit and checks the one whose key matches the stored answer.
 * Each click replaces the view model's question with a one-entry AnswersJson.
 */
package app.questions

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.lms.model.Question
import app.lms.model.QuestionItem
import app.question.QuestionFragment
import app.question.QuestionStateHost
import app.util2.base64Decode
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ExpandableQuestionBinding as FragmentQuestionExpandableTextBinding
import ui.binding.SubmitButtonBinding as FragmentQuestionSubmitButtonBinding

/**
 * The page of a multiple-choice question (one answer): the question's offered answers as radio
 * buttons; the picked one is the page's answer, sent with its key.
 */
class MultipleChoiceQuestionFragment : QuestionFragment(R.layout.fragment_question_multiple_choice) {

    /**
     * Koin supplies this view model, and its question holds the picked answer that onViewCreated
     * reads back to check a button.
     */
    override val questionViewModel by viewModel<MultipleChoiceViewModel>()
    private val bindingQuestion by FragmentViewBindingDelegate(this, FragmentQuestionExpandableTextBinding::bind)
    private val bindingSubmit by FragmentViewBindingDelegate(this, FragmentQuestionSubmitButtonBinding::bind)
    /**
     * The group is looked up on each read, so it is null before the view exists or after it is
     * gone, and the height getters then fall back to 0.
     */
    private val answers get() = view?.findViewById<RadioGroup>(R.id.radio_group_answers)

    override val submitButton: QuestionSubmitButton get() = bindingSubmit.buttonSubmit
    override val visibleHeight get() = answers?.height ?: 0
    override val containerHeight get() = view?.height ?: 0
    /**
     * The page has no scrolling of its own, so the offset stays at 0 and scrollTo does nothing.
     */
    override val scrollOffset get() = 0
    override fun scrollTo(offset: Int, smooth: Boolean) = Unit

    /** The offered answers are what the page shows, not an answer given: a page starts unanswered. */
    override fun setupQuestionState(question: QuestionItem, isSurvey: Boolean, isSkippable: Boolean, itemModel: Question) =
        super.setupQuestionState(question, isSurvey, isSkippable, if (itemModel === question.answers) AnswersJson() else itemModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val question = questionViewModel.state?.unit
        bindingQuestion.expandableQuestion.setHtml(question?.label?.let { base64Decode(it) }.orEmpty())
        // This is the key of the stored answer, or null when none is picked, in which case no
        // button starts checked.
        val chosen = questionViewModel.question.answers.firstOrNull()?.key
        question?.answers?.answers.orEmpty().forEach { answer ->
            answers?.addView(RadioButton(context).apply {
                // Each button gets a fresh id so the RadioGroup can track its checked child and
                // keep only one checked.
                id = View.generateViewId()
                text = answer.value
                setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
                isChecked = answer.key == chosen
                setOnClickListener {
                    // This replaces any earlier pick rather than adding to it, so the answer never
                    // holds more than one entry.
                    questionViewModel.question = AnswersJson().apply { answers = listOf(AnswerJson().apply { _key = answer.key; _value = answer.value }) }
                }
            })
        }
    }
}

/** The answer picked on a multiple-choice page; none until one is picked. */
class MultipleChoiceViewModel : QuestionStateHost() {
    /**
     * The answer starts empty, with no entries, until a button is tapped.
     */
    override var question: Question = AnswersJson()

    override val isAnswerable: Boolean
        get() = state?.isSurvey == false && question.answers.isEmpty()
}
