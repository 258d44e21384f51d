/*
 * Hosts a Likert-scale question whose items are the rows of LikertRowsAdapter. Setup waits for the
 * first global layout, when the list's width has been measured. It then configures the adapter
 * first and wires the streams second, so the adapter already holds questions and a selection array
 * when the first refresh arrives. Refresh signals, view-model answer updates and option picks are
 * merged into AnswersSubmitHandler, which applies the resulting indices to the adapter.
 */
package app.likert

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.question.QuestionFragment
import hi.SharedSource
import app.stream.asSharedStream
import app.util2.TextUtils2
import app.util.getTotalVerticalSpace
import com.ixnolor.android.application.R
import ui.binding.ExpandableQuestionBinding as FragmentQuestionExpandableTextBinding
import com.ixnolor.android.application.databinding.FragmentQuestionLikertScaleBinding
import ui.binding.SubmitButtonBinding as FragmentQuestionSubmitButtonBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.getViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference

class LikertScaleFragment : QuestionFragment(R.layout.fragment_question_likert_scale) {

    /**
     * The view model is resolved on first access and then reused.
     */
    override val questionViewModel: CourseListViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<CourseListViewModel>() }
    override val submitButton get() = bindingSubmit.buttonSubmit
    /**
     * Returns the full scroll range of the question list, or 0 when the binding cannot be read.
     */
    override val visibleHeight get() = runCatching { binding.recyclerQuestions.computeVerticalScrollRange() }.getOrNull() ?: 0
    /**
     * Returns the bottom view's y position minus the vertical spacing of the root, the question
     * header and the list. It falls back to 0 on any failure.
     */
    override val containerHeight get() = runCatching { bindingSubmit.viewBottom.y.toInt() - binding.root.getTotalVerticalSpace() - bindingQuestion.expandableQuestion.getTotalVerticalSpace() - binding.recyclerQuestions.getTotalVerticalSpace() }.getOrNull() ?: 0
    /**
     * Adds the header's content height to the list's top and bottom margins. A margin counts as 0
     * when the layout params carry no margins.
     */
    override val scrollOffset get() = runCatching { bindingQuestion.expandableQuestion.contentHeight + ((binding.recyclerQuestions.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((binding.recyclerQuestions.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) }.getOrNull() ?: 0
    override fun scrollTo(y: Int, render: Boolean) { bindingQuestion.expandableQuestion.scrollTo(y); bindingQuestion.expandableQuestion.enableTapToExpandContract = render }

    private val bindingQuestion by FragmentViewBindingDelegate(this, FragmentQuestionExpandableTextBinding::bind)
    private val binding by FragmentViewBindingDelegate(this, FragmentQuestionLikertScaleBinding::bind)
    private val bindingSubmit by FragmentViewBindingDelegate(this, FragmentQuestionSubmitButtonBinding::bind)
    /**
     * The adapter lives as long as the fragment instance, so selectedAnswers outlives a recreated
     * view.
     */
    val adapter by lazy { LikertRowsAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val viewTreeObserver = view.viewTreeObserver

        // The listener is registered only when the observer is still alive.
        if (viewTreeObserver.isAlive) {

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {

                    // If setup throws, stream binding is skipped, but the listener below is still
                    // removed.
                    runCatching {

                        setupLikertView()

                        bindRefreshStreams()
                    }

                    runCatching {

                        // The observer is read again from the view, because the one captured
                        // earlier may no longer be alive. Removing the listener makes setup run
                        // once per view.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Each emission recomputes the match indices from the view model. One emission is sent after
     * the subscription is made.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    private fun bindRefreshStreams() {

        val lazyOnRefreshSignal = refreshSubject.asSharedStream()

        // The (-1, -1) default fails SelectionValidPredicate, so it never builds answers.
        val lazyOnOptionPicked = adapter.selectionEvents.asSharedStream(default = Pair(-1, -1))

        questionViewModel.run {

            val lazyOnRefreshedIndices = lazyOnRefreshSignal.map { computeMatchIndices(firstQuestionAnswers, currentUserAnswers) }

            val lazyOnModelUpdate = answersSetSubject.asSharedStream()

            // A valid pick updates the view model's answers as a side effect. AlwaysFalsePredicate
            // then drops it, so this stream never emits to the handler.
            val lazyOnOptionPickedAndIndicesUpdated =

                lazyOnOptionPicked
                    .filter(SelectionValidPredicate)
                    .doOnNext(AnswersBuilder(this))
                    .filter(AlwaysFalsePredicate)
                    .map(AnswersProvider(this))

            val lazyUiEventModel =

                SharedSource.merge(lazyOnRefreshedIndices, lazyOnModelUpdate, lazyOnOptionPickedAndIndicesUpdated, null)
                    .subscribe(AnswersSubmitHandler(this@LikertScaleFragment))

            // The subscription is kept in disposables so it can be released with the rest.
            disposables.add(lazyUiEventModel)

            // This is emitted only after subscribing: a PublishSubject does not replay, so an
            // earlier emission would be lost.
            refreshSubject.onNext(Unit)
        }
    }

    private fun setupLikertView() {

        // An empty list is used when the state or the question is absent.
        val questions = questionViewModel.state?.question?.items ?: listOf()

        binding.recyclerQuestions.layoutManager = LinearLayoutManager(context)
        binding.recyclerQuestions.adapter = adapter

        // Only the first question's answers are measured, and the result sizes every row.
        val answers = questions.firstOrNull()?.content?.answers ?: listOf()

        val minLineWidth = context?.resources?.getDimension(R.dimen.likert_answer_line_min_width)?.toInt() ?: 0

        val answerTextContext = ContextThemeWrapper(binding.root.context, R.style.IxnoLorTheme2_LikertAnswerText)

        // The widest single-line label plus the minimum line width gives the item width. For
        // example, 120 + 40 gives 160, and five answers then lay out horizontally only if the list
        // is at least 800 pixels wide.
        val maxTextWidth =

            (answers
                .maxOfOrNull {

                    TextView(answerTextContext).apply {

                        maxLines = 1
                        text = it.value
                        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                    }.measuredWidth

                } ?: 0) + minLineWidth

        // Horizontal only when all answers fit side by side in the list's width
        val orientation =

            if (answers.isNotEmpty() && maxTextWidth > 0 && answers.size * maxTextWidth <= binding.recyclerQuestions.measuredWidth) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL

        adapter.orientation = orientation

        adapter.itemWidth = maxTextWidth

        adapter.questions.clear()
        adapter.questions.addAll(questions)

        // An existing selection array is kept. A new all -1 array is created only when none exists
        // yet.
        if (adapter.selectedAnswers == null) adapter.selectedAnswers = Array(questions.size) { -1 }

        // A full notify is needed because the question list was replaced in place.
        adapter.notifyDataSetChanged()

        // The question label is base64-decoded HTML, and it shows as empty when absent.
        bindingQuestion.expandableQuestion.setHtml(questionViewModel.state?.question?.label?.let { TextUtils2.base64Decode(it) } ?: "")

        // The callback holds the fragment only weakly. Each header height change re-adjusts the
        // scroll offset.
        bindingQuestion.expandableQuestion.onHeightChanged = RefreshOnLayoutAction(WeakReference(this))
    }
}
