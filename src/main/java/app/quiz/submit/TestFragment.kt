/*
 * Shows a lesson's units as pages in a ViewPager2 with swiping turned off, moves between them with
 * previous and next buttons, and submits the answers through QuizSubmitViewModel. onViewCreated
 * wires the streams: refreshSubject triggers unitFlow, which fills the pages and may start the
 * countdown; submitSubject merged with resultRelay triggers submitFlow, whose success hides the
 * loading overlay and leaves the screen; contextRelay events go to handleError. Each page's
 * question fragment gets a submit listener from attachFragmentCallback, which chooses between
 * checking the answer, moving on or submitting. Answers are saved by page position into
 * responsesByPosition before a page is left or the test is submitted.
 */
package app.quiz.submit

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.lms.model.ContentType
import app.lms.model.Lesson
import app.lms.model.Unit
import app.activity2.getActivityType
import app.activity2.getItems
import app.question.QuestionFragment as QuestionStateHost
import app.sheet.content.HtmlSheetContent
import app.sheet.content.SheetHeaderText
import hi.SharedSource
import app.stream.asSharedSource
import app.stream.mapErrorsToSource
import app.stream.withFallback
import app.config.QuestionContext
import app.ui.common.BottomSheet
import app.ui.common.DialogFactory
import app.ui.common.Dismissible
import app.ui.common.EventTracker
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentTestBinding
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.core.application.util.view.doWhenKeyboardVisibilityChanges
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.VisualUserStepsPresenter
import ui.bindings.BaseFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject

class TestFragment : BaseFragment(R.layout.fragment_test) {

    companion object

    val binding by FragmentViewBindingDelegate(this, FragmentTestBinding::bind)

    val viewModel: QuizSubmitViewModel by viewModel()

    private val dialogFactory by inject<Dismissible.DialogBuilder>()

    val dialogHelper by inject<DialogFactory>()

    private val feedbackFactory by inject<BottomSheet.BottomSheetFactory>()

    private var feedbackSheet: BottomSheet? = null

    /**
     * Subscription of the running answer check in submitAnswer; it is disposed before each new
     * check so only the latest result acts.
     */
    private var submitDisposable: Disposable? = null

    /**
     * Subscription of the canSubmitFlow check started by the submit listener; it is replaced on
     * each tap.
     */
    private var answerDisposable: Disposable? = null

    /**
     * Dialog that lists unseen questions; the previous one is dismissed before a new one is
     * created, so at most one is kept.
     */
    private var resultDialog: Dismissible? = null

    /**
     * Created in onViewCreated; handleBackPress, currentUnit, pageCount and the page callbacks all
     * read it, so they must not run earlier.
     */
    private lateinit var adapter: UnitPagerAdapter

    /**
     * While a submit is running the back press is not handled here. Surveys, which show
     * navigation, leave directly; other tests ask for confirmation first.
     */
    override fun handleBackPress(): Boolean {
        val isSubmitting = viewModel.viewState.isSubmitting
        if (isSubmitting) {
            return false
        }

        val showNavigation = adapter.showNavigation
        if (showNavigation) {
            super.handleBackPress()
            return true
        }

        val context = context
        if (context != null) {
            // Tags DialogExit, ButtonDiscard and ButtonExit name the dialog and its buttons; the
            // button callback is registered with setButtonCallback in onViewCreated.
            val buttons = arrayOf(
                DialogFactory.Options.DialogButton(
                    context.getString(R.string.dialog_action_cancel),
                    tag = "ButtonDiscard",
                    isViewOnly = true
                ),
                DialogFactory.Options.DialogButton(context.getString(R.string.dialog_action_exit), tag = "ButtonExit")
            )

            dialogHelper.show(
                getString(R.string.test_exit_confirm_message),
                getString(R.string.test_exit_confirm_title),
                tag = "DialogExit",
                buttons = buttons.toList()
            )
        } else {
            // Without a context no dialog can be built, so the fragment leaves directly.
            super.handleBackPress()
            return true
        }

        return false
    }

    /**
     * Hides the loading overlay, then reacts to the event: Submitting leaves the screen, Retry and
     * Dismissed become messages under the cannot-start title, ShowError is shown by the dialog
     * helper, and ShowInvalid lists the unseen questions.
     */
    fun handleError(testError: QuizSubmitViewModel.UiEvent) {
        setLoading(false)

        val message: String = when (testError) {
            QuizSubmitViewModel.UiEvent.Submitting -> {
                super.handleBackPress()
                return
            }
            QuizSubmitViewModel.UiEvent.Retry ->
                getString(R.string.test_error_initiation)
            QuizSubmitViewModel.UiEvent.Dismissed ->
                getString(R.string.test_error_snapshot)
            is QuizSubmitViewModel.UiEvent.ShowError -> {
                dialogHelper.showError(testError.error)
                ""
            }
            is QuizSubmitViewModel.UiEvent.ShowInvalid -> {
                val result = testError.result
                if (result is QuizSubmitViewModel.ValidationResult.InvalidQuestions) {
                    val indices = result.invalidIndices

                    // Indices [2, 5, 7] give "2, 5", the joining word from resources and "7",
                    // inserted into the format string; [4] gives "4", and an empty list gives an
                    // empty string.
                    val resultString = if (indices.size > 1) {
                        val last = indices.last().toString()
                        val beforeLast = indices.dropLast(1).joinToString(", ")
                        val final =
                            beforeLast + " " + getString(R.string.test_you_have_not_seen_questions_and) + " " + last
                        String.format(getString(R.string.test_you_have_not_seen_questions), final)
                    } else {
                        // A single index is inserted as its plain page number.
                        String.format(
                            getString(R.string.test_you_have_not_seen_questions),
                            indices.joinToString(", ")
                        )
                    }

                    resultDialog?.dismiss()
                    resultDialog = dialogFactory.create(
                        resultString,
                        R.drawable.ic_status_not_passed
                    )
                }
                // Returns so the generic message below is never shown for validation results;
                // results other than InvalidQuestions show nothing.
                return
            }
        }

        // ShowError yields an empty message, so no second dialog follows its error dialog.
        if (message.isNotEmpty()) {
            dialogHelper.show(
                message,
                getString(R.string.test_error_cannot_start)
            )
        }
    }

    fun leaveTest(): Boolean {
        super.handleBackPress()
        return true
    }

    /**
     * Acts only while the fragment is visible; the submit stream calls it with true after a
     * successful sync, so the screen closes then.
     */
    fun finishIfVisible(forceFinish: Boolean) {
        if (isVisible) {
            setLoading(false)
            if (forceFinish) {
                super.handleBackPress()
            }
        }
    }

    /**
     * An empty unit list leaves the screen. Otherwise the adapter's list is replaced in place,
     * survey content enables direct back navigation, and the toolbar takes the lesson name when it
     * has one.
     */
    fun populatePages(lesson: Lesson) {
        // A null item list is treated as empty.
        val units = lesson.getItems() ?: emptyList()

        if (units.isEmpty()) {
            super.handleBackPress()
            return
        }

        val type = lesson.getActivityType()
        val showNavigation = type == ContentType.survey
        adapter.showNavigation = showNavigation

        val itemsList = adapter.units
        itemsList.clear()
        itemsList.addAll(units)
        adapter.notifyDataSetChanged()

        // Set once: setting it again (the unit comes from the device, then from the server) resets
        // the pager to its first page without telling the page callback.
        if (binding.viewPagerUnit.adapter !== adapter) binding.viewPagerUnit.adapter = adapter

        val name = lesson.name
        if (name != null && name.isNotEmpty()) {
            binding.toolbarTop.title = lesson.name
        }

        // Both buttons follow shouldShowNext, so they are shown or hidden together.
        binding.buttonPrevious.visibility = if (shouldShowNext()) View.VISIBLE else View.GONE
        binding.buttonNext.visibility = if (shouldShowNext()) View.VISIBLE else View.GONE

        // The timer callback holds this fragment only through a WeakReference.
        viewModel.onTimerUpdated = WeakTestTaskRunner(WeakReference(this))
    }

    /**
     * Fragments that are not question hosts are ignored. The listener first demands an answer
     * where one is required, then either runs the can-submit check, verifies the answer through
     * submitAnswer, or moves on with finishOrNext.
     */
    fun attachFragmentCallback(fragment: Fragment?) {
        // The question fragment keeps the callback, so it only holds this fragment weakly
        val weakReference = WeakReference(this)
        val host = fragment as? QuestionStateHost ?: return

        host.setOnSubmitListener {
            val view = weakReference.get() ?: return@setOnSubmitListener
            val unit = view.currentUnit ?: return@setOnSubmitListener

            // Non-survey units always require an answer; a survey requires one only when its
            // capacity is exactly 1, so a capacity of 2 lets the user continue without answering.
            val activityType = view.viewModel.viewState.fetchedUnit?.getActivityType()
            val requiresAnswer = if (activityType == ContentType.survey) {
                view.viewModel.viewState.fetchedUnit?.settings?.capacity == 1
            } else {
                true
            }

            if (requiresAnswer) {
                val qState = view.currentFragment?.answerState
                // An answer counts as given when a state exists and is no longer answerable;
                // otherwise the button is switched to EMPTY_ANSWER and nothing else happens.
                val hasAnswer = qState != null && !qState.isAnswerable

                if (!hasAnswer) {
                    val button = view.currentFragment?.submitButton ?: return@setOnSubmitListener

                    button.state = QuestionSubmitButton.State.EMPTY_ANSWER
                    return@setOnSubmitListener
                }
            }

            val progressEnable = view.viewModel.viewState.fetchedUnit?.settings?.isNew == true

            // The can-submit path is taken only for units whose settings mark them new and where
            // shouldShowNext is false.
            if (progressEnable && !view.shouldShowNext()) {
                view.saveCurrentAnswer()

                // Disposing the previous check stops an earlier pending result from also
                // triggering a submit.
                view.answerDisposable?.dispose()

                // A fresh subject acts as a one-shot trigger: it is subscribed through
                // canSubmitFlow first and fired afterwards, because a PublishSubject does not
                // replay a value emitted before subscription.
                val subject = PublishSubject.create<kotlin.Unit>()

                view.answerDisposable = view.viewModel
                    .canSubmitFlow
                    .bindTrigger(subject.asSharedSource())
                    .subscribe({ canAchieve ->
                        if (canAchieve) view.submitSubject.onNext(QuizSubmitViewModel.SubmitContext.ManualContext)
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

                subject.onNext(kotlin.Unit)
            } else if (view.isCorrectAnswer) {
                view.submitAnswer(unit)
            } else {
                view.finishOrNext()
            }
        }
    }

    /**
     * Reads settings.isApproved and is false when the unit or settings are missing; the submit
     * listener uses it to decide whether the answer is checked.
     */
    val isCorrectAnswer: Boolean
        get() {
            return viewModel
                .viewState
                .fetchedUnit
                ?.settings
                ?.isApproved ?: false
        }

    /**
     * True unless isHidden is exactly false: isHidden true or any missing value gives true,
     * isHidden false gives false.
     */
    fun shouldShowNext(): Boolean {
        val disabled = viewModel
            .viewState
            .fetchedUnit
            ?.settings
            ?.isHidden == false

        return !disabled
    }

    /**
     * Falls back to -1 when the pager can't be read; every caller treats -1 as "no current page".
     */
    val currentPosition: Int
        get() {
            return try {
                binding.viewPagerUnit.currentItem
            } catch (t: Throwable) {
                -1
            }
        }

    /**
     * getOrNull makes -1 or a position beyond the list yield null.
     */
    val currentUnit: Unit?
        get() {
            val currentPosition = currentPosition
            return adapter
                .units
                .getOrNull(currentPosition)
        }

    /**
     * Relies on FragmentStateAdapter tagging each page fragment with "f" followed by its item id.
     */
    val currentFragment: QuestionStateHost?
        get() {
            val itemPosition = currentPosition
            val fragmentTag = "f" + adapter.getItemId(itemPosition)

            return childFragmentManager
                .findFragmentByTag(fragmentTag) as? QuestionStateHost
        }

    val pageCount: Int
        get() = adapter.itemCount

    /**
     * Callbacks are removed while paused so page changes and fragment additions then attach no
     * listeners; the visible page's answer is saved.
     */
    override fun onPause() {
        super.onPause()
        binding.viewPagerUnit.unregisterOnPageChangeCallback(pageChangeListener)
        adapter.unregisterFragmentTransactionCallback(fragmentCallback)

        saveCurrentAnswer()
    }

    /**
     * Re-registers the callbacks, refreshes the timer and re-shows a feedback sheet left visible
     * in the view state.
     */
    override fun onResume() {
        super.onResume()

        binding.viewPagerUnit.registerOnPageChangeCallback(pageChangeListener)
        adapter.registerFragmentTransactionCallback(fragmentCallback)

        updateTimer()

        val feedbackSheet = viewModel.viewState.feedbackSheet

        if (feedbackSheet != null
            && feedbackSheet.visibility
        ) {
            val feedbackText = viewModel.viewState.feedbackText

            showFeedback(feedbackText, viewModel.viewState.feedbackSheet)

            // Cleared so the sheet is re-shown only once.
            viewModel.viewState.feedbackSheet = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swiping is off and both buttons stay disabled until the page listener enables them for
        // the selected page.
        binding.viewPagerUnit.isUserInputEnabled = false
        binding.buttonPrevious.isEnabled = false
        binding.buttonNext.isEnabled = false

        adapter = UnitPagerAdapter(this, viewModel)

        binding.toolbarTop.leftButton.setOnClickListener { activity?.onBackPressed() }

        // No bounds check here; the listener enables this button only when the position is above
        // 0.
        binding.buttonPrevious.setOnClickListener { binding.viewPagerUnit.setCurrentItem(currentPosition - 1, true) }
        binding.buttonNext.setOnClickListener { goToNextPage() }

        dialogHelper.setButtonCallback(ExitDialogHandler(this))

        val stream2 = refreshSubject.asSharedSource()
        val stream5 = submitSubject.asSharedSource()

        val stream8 = viewModel
            .unitFlow
            .bindTrigger(stream2)
            .doOnNext {
                // The timer starts only for a positive duration (minutes) while no timer is active
                // and none has expired.
                val time = viewModel.viewState.fetchedUnit?.duration ?: 0
                if (time > 0 && !viewModel.timerActive && !viewModel.timerExpired) {
                    viewModel.timeLimitSeconds = time * 60
                    viewModel.timerActive = true
                    viewModel.countDownTimerTicked()
                }
            }
            .mapErrorsToSource(ErrorToUiEvent(viewModel))

        // Manual submits and every resultRelay emission, mapped to BackContext, both trigger
        // submitFlow.
        val stream9 = SharedSource.merge(
            stream5,
            viewModel.resultRelay
                .map<QuizSubmitViewModel.SubmitContext> { QuizSubmitViewModel.SubmitContext.BackContext }
                .mapErrorsToSource(ErrorIgnorer())
        )

        // A failed sync is reported as ShowError and filtered out; a finished one emits true.
        val stream10 = viewModel.submitFlow
            .bindTrigger(stream9)
            .filter { result ->
                if (result is EventTracker.SyncResult.Failure) {
                    // A failure without an error is reported with an IllegalStateException, so
                    // ShowError always carries a throwable.
                    viewModel.contextRelay.onNext(QuizSubmitViewModel.UiEvent.ShowError(result.error ?: IllegalStateException("Sync failed")))
                }
                result is EventTracker.SyncResult.Success
            }
            .map { true }
            .mapErrorsToSource(ErrorIgnorer())

        val stream11 = viewModel.contextRelay
            .mapErrorsToSource(ErrorIgnorer())

        val flow = stream10
            .doOnNext(
                SubmittingFlagSetter(viewModel)
            )

        disposables.add(stream8.subscribeNext { populatePages(it) })
        disposables.add(stream11.subscribeNext { handleError(it) })
        disposables.add(flow.subscribeNext { finishIfVisible(it) })
        disposables.add(stream10.subscribeNext(OverlaySubmitHandler(this)))

        // Fired after all subscriptions exist, since the PublishSubject would drop an earlier
        // value; this starts the first unit load.
        refreshSubject.onNext(kotlin.Unit)

        binding.toolbarBottom.doWhenKeyboardVisibilityChanges(ToolbarVisibilityHandler(this))
    }

    /**
     * Hides the bar when the timer is neither active nor expired. Progress is remaining over limit
     * in whole percent: 300 of 900 seconds gives 33.
     */
    fun updateTimer() {
        val timerActive = viewModel.timerActive
        val timerExpired = viewModel.timerExpired

        if (!timerActive && !timerExpired) {
            setTimerVisible(false)
            return
        }

        setTimerVisible(true)

        val expired = timerExpired
        // Expiry submits only while resumed; onResume calls this method again, so an expiry that
        // happened while paused is submitted on return if the view model still reports it.
        if (expired && this.isResumed) {
            val context = QuizSubmitViewModel.SubmitContext.ManualContext

            saveCurrentAnswer()

            submitSubject.onNext(context)
        }

        val remainingSeconds = viewModel.remainingSeconds
        val timeLimitSeconds = viewModel.timeLimitSeconds

        binding.progressCountDown.progress =
            ((remainingSeconds * 100) / timeLimitSeconds)

        val context = this.context ?: return

        val progressBar = binding.progressCountDown

        VisualUserStepsPresenter.setProgressColor(
            progressBar,
            ContextCompat.getColor(context, R.color.progress_failed),
            ContextCompat.getColor(context, R.color.progress_completed)
        )
    }

    fun setTimerVisible(isVisible: Boolean) {
        binding.progressCountDown.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the text in the view state, which onResume reads when it re-shows a sheet, then builds
     * an HTML sheet with the feedback header; submitAnswer passes a null state.
     */
    fun showFeedback(feedbackText: String, sheetState: BottomSheet.SheetState?) {
        val context = this.context ?: return

        viewModel.viewState.feedbackText = feedbackText

        val content = HtmlSheetContent(
            feedbackText,
            context,
            animate = true,
        )

        val header = SheetHeaderText(
            getString(R.string.unit_question_feedback_title),
            context,
            true,
            R.drawable.ic_feedback_again,
        )

        val bottomSheet = feedbackFactory.create(
            content,
            header,
            state = sheetState,
            cancelable = true,
        )

        this.feedbackSheet = bottomSheet
    }

    /**
     * Animates the overlay and its progress bar together; the "completing" text is set on every
     * call, including when hiding.
     */
    fun setLoading(visible: Boolean) {
        val loadingView = binding.overlayLoading.root
        VisualUserStepsPresenter.setVisibleAnimated(loadingView, visible, true)

        val progressBar = binding.overlayLoading.progressBar
        VisualUserStepsPresenter.setVisibleAnimated(progressBar, visible, true)

        binding.overlayLoading.text.text = getString(R.string.test_completing)
    }

    /**
     * Stores the visible page's question under its position, overwriting any earlier save; without
     * a page or a question state nothing is stored.
     */
    fun saveCurrentAnswer() {
        if (currentPosition == -1) {
            return
        }

        val fragment = currentFragment
        val savedState = fragment?.answerState
        val question = savedState?.question ?: return

        viewModel
            .responsesByPosition[currentPosition] = question
    }

    /**
     * On the last page the answer is not checked and finishOrNext submits the test. Otherwise the
     * question is enrolled in the TEST context; a missing question counts as wrong. A wrong answer
     * shows the unit's description as feedback when not blank and marks the button WRONG_ANSWER; a
     * right one moves on.
     */
    fun submitAnswer(unit: Unit?) {
        submitDisposable?.dispose()

        if (currentPosition == -1) {
            return
        }

        if (currentPosition == pageCount - 1) {
            finishOrNext()
            return
        }

        val fragment = currentFragment
        val savedState = fragment?.answerState
        val question = savedState?.question

        val answerCheck = if (question == null) {
            Observable.just(false)
        } else {
            viewModel
                .useCase
                .enrollUnit(question, unit, QuestionContext.TEST)
        }

        submitDisposable = answerCheck
            .withFallback(false)
            .subscribeNext { isCorrect ->
                if (!isCorrect) {
                    val text = currentUnit?.descriptionText

                    if (!text.isNullOrBlank()) {
                        showFeedback(text, null)
                    }

                    val currentFragment = currentFragment
                    currentFragment?.submitButton?.let {
                        it.state = QuestionSubmitButton.State.WRONG_ANSWER
                    }
                } else {
                    finishOrNext()
                }
            }
            .also { disposables.add(it) }
    }

    /**
     * With 5 pages, positions 0 to 3 go to the next page, while position 4 saves the answer and
     * submits with OnLoadContext.
     */
    fun finishOrNext() {
        if (currentPosition == -1) {
            return
        }

        val isLastPage = currentPosition == pageCount - 1

        if (!isLastPage) {
            goToNextPage()
            return
        }

        val context = QuizSubmitViewModel.SubmitContext.OnLoadContext

        saveCurrentAnswer()

        submitSubject.onNext(context)
    }

    /**
     * Stops on the last page: with 5 pages position 3 moves to 4, position 4 returns. The answer
     * is saved before leaving the page.
     */
    fun goToNextPage() {
        if (currentPosition > pageCount - 2) {
            return
        }

        saveCurrentAnswer()

        val nextPosition = currentPosition + 1
        binding.viewPagerUnit.setCurrentItem(nextPosition, true)
    }

    /**
     * For a known unit, records its id, shows a label such as "3 / 5", sets both buttons' enabled
     * state and attaches the submit listener to the page's fragment. The shown position is
     * recorded even when no unit exists there.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val questionId = adapter.units
                .getOrNull(position)?.id

            if (questionId != null) {
                viewModel.viewState.questionId = questionId
                binding.textPosition.text = "${position + 1} / $pageCount"

                binding.buttonPrevious.isEnabled = position > 0

                // With 5 pages, position 4 disables the next button.
                val isBeyondLast = currentPosition <= -1 || currentPosition >= pageCount - 1
                binding.buttonNext.isEnabled = !isBeyondLast

                val unitFragment = currentFragment
                attachFragmentCallback(unitFragment as? Fragment)
            }

            viewModel.viewState.previouslyShownUnitPosition = position
        }
    }

    /**
     * Attaches the submit listener as each page fragment is about to be added, so pages created
     * after selection also get it.
     */
    private val fragmentCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentPreAdded(fragment: Fragment): FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
            attachFragmentCallback(fragment)

            return super.onFragmentPreAdded(fragment)
        }
    }

    /**
     * Each emission asks unitFlow to load the unit.
     */
    private val refreshSubject = PublishSubject.create<kotlin.Unit>()

    /**
     * Carries the context of each submit request into submitFlow.
     */
    private val submitSubject = PublishSubject.create<QuizSubmitViewModel.SubmitContext>()
}
