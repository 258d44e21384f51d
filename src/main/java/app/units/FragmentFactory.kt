package app.units

import androidx.fragment.app.Fragment
import app.likert.LikertScaleFragment
import app.lms.model.Question
import app.lms.model.QuestionType
import app.lms.model.Unit
import app.question.QuestionFragment
import app.question2.FillTheGapsQuestionFragment
import app.questions.MultipleChoiceQuestionFragment
import app.questions.QuestionUnsupportedFragment
import app.questions.freetext.FreeTextQuestionFragment
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

/**
 * Creates the page of one question of a test or survey, by the question's type; a type without a
 * page of its own gets the unsupported-question page.
 */
class FragmentFactory {
    /**
     * [shouldShowNavigation] is set for surveys; the last page's submit button submits the whole
     * test or survey. [responses] are the answers already given on this page, if any; otherwise
     * a page starts from the question's own answers, and an unsupported page from none.
     */
    fun create(
        unit: Unit,
        shouldShowNavigation: Boolean,
        isLastPage: Boolean,
        responses: Question?
    ): Fragment {
        val fragment: QuestionFragment = when (unit.rules) {
            QuestionType.MultipleOne -> MultipleChoiceQuestionFragment()
            QuestionType.FreeText, QuestionType.ExtendedFreeText -> FreeTextQuestionFragment()
            QuestionType.LikertScale -> LikertScaleFragment()
            QuestionType.DragAndDrop -> FillTheGapsQuestionFragment()
            else -> QuestionUnsupportedFragment()
        }
        fragment.setupQuestionState(
            question = unit,
            isSurvey = shouldShowNavigation,
            isSkippable = isLastPage,
            // A question the app can't show takes no answer: its page gives none, not its options.
            itemModel = responses ?: (if (fragment is QuestionUnsupportedFragment) null else unit.answers) ?: AnswersJson()
        )
        return fragment
    }
}
