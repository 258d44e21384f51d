/*
 * Fragment for a fill-the-gaps question, showing the question text in an expandable view and the
 * gaps in a page built from HTML. In onViewCreated, refreshSubject emissions go through the view
 * model's refreshClicks to SubmitTextAction, which loads the HTML on the main thread. Indices from
 * pickOptionAtIndexSubject reach PickerSelectionHandler, which opens an option dialog for that
 * gap. The chosen option comes back through PickerOptionListener, which fills the gap and writes
 * the answer value.
 */
package app.question2

import android.os.Bundle
import android.view.View
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import com.ixnolor.android.application.R
import ui.binding.ExpandableQuestionBinding as FragmentQuestionExpandableTextBinding
import com.ixnolor.android.application.databinding.FragmentQuestionFillTheGapsBinding
import ui.binding.SubmitButtonBinding as FragmentQuestionSubmitButtonBinding
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.common.DialogFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.question.QuestionFragment
import hi.SharedStreamFactory
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.subjects.PublishSubject

@Suppress("MagicNumber")
class FillTheGapsQuestionFragment : QuestionFragment(R.layout.fragment_question_fill_the_gaps) {
    val viewModel: FillGapsPresenter by viewModel()
    /**
     * The base class reaches the same presenter instance through this override.
     */
    override val questionViewModel: FillGapsPresenter get() = viewModel

    val bindingQuestion by viewBinding(FragmentQuestionExpandableTextBinding::bind)
    val binding by viewBinding(FragmentQuestionFillTheGapsBinding::bind)
    /** The page's WebView lives in the fill-the-gaps layout; both names reach it. */
    val expandableTextBinding get() = binding
    val fillTheGapsBinding get() = binding
    private val bindingSubmit by viewBinding(FragmentQuestionSubmitButtonBinding::bind)
    override val submitButton: QuestionSubmitButton
        get() = bindingSubmit.buttonSubmit

    /**
     * Resolved lazily, so the dialog factory is first looked up when a picker opens.
     */
    val dialogManagerLazy: Lazy<DialogFactory> = inject()

    val refreshSubject = PublishSubject.create<Unit>()

    /**
     * Scrolling is offset by the full container height computed below.
     */
    override val scrollOffset: Int
        get() = containerHeight

    /**
     * Kept so an open picker can be dismissed before another one is created.
     */
    var pickerDialog: DialogFactory.OptionDialog<Pair<Int, String>>? = null

    override fun scrollTo(position: Int, enableTapToExpand: Boolean) {
        bindingQuestion.expandableQuestion.scrollTo(position)
        bindingQuestion.expandableQuestion.setEnableTapToExpandContract(enableTapToExpand)
    }

    override val containerHeight: Int
        get() {
            // Height for the question: the submit area's bottom y minus root padding and the
            // expandable view's margins and padding, e.g. 900 - 16 - 16 - 8 - 8 - 4 - 4 = 844. If
            // any access throws, the height is 0.
            return runCatching {
                bindingSubmit.viewBottom.y.toInt() - binding.root.paddingTop - binding.root.paddingBottom -
                        bindingQuestion.expandableQuestion.marginTop - bindingQuestion.expandableQuestion.marginBottom -
                        bindingQuestion.expandableQuestion.paddingTop - bindingQuestion.expandableQuestion.paddingBottom
            }.getOrNull() ?: 0
        }

    override val visibleHeight = 0

    /**
     * Picker dialog ids start with this prefix, e.g. question 42 gives "PICKER_42_" and gap 3 gets
     * "PICKER_42_3"; PickerOptionListener parses the index back from it. A null question or id
     * gives "PICKER__".
     */
    fun buildPickerTag() = "PICKER_" + viewModel.state?.question?.id?.toString().orEmpty() + '_'

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a weak reference to the fragment is held by the height listener, so the view does
        // not keep the fragment alive.
        bindingQuestion.expandableQuestion.onHeightChanged = WeakRefreshAction(WeakReference(this))
        // Each refreshSubject emission is flat-mapped through refreshClicks without delaying
        // errors and with unbounded concurrency; the shared stream starts from an empty string.
        val refresh = SharedStreamFactory.fromObservableWithDefault(
            SharedStreamFactory.asSharedSource(refreshSubject)
                .toObservable()
                .flatMap(viewModel::refreshClicks, false, Int.MAX_VALUE),
            ""
        )

        val optionSelected = SharedStreamFactory.toObservableOrError(
            viewModel.pickOptionAtIndexSubject,
            ignoreErrorAction
        )

        // Both subscriptions are added to disposables.
        disposables.add(refresh.subscribeNext(SubmitTextAction(this)))
        disposables.add(optionSelected.subscribeNext(PickerSelectionHandler(WeakReference(this))))

        // refreshSubject is a PublishSubject and drops items sent before subscription, so the
        // first refresh must come after the subscriptions above.
        refreshSubject.onNext(Unit)
    }
}
