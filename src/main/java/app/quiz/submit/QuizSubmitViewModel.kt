/*
 * Holds the state of a quiz submission screen and exposes three reactive tasks: loading the test's
 * lesson, deciding whether submission is allowed, and submitting the answers. Loading caches the
 * lesson in viewState.fetchedUnit. The other two tasks read that cache, so they emit false or
 * nothing until a load has succeeded. Responses are kept by position in responsesByPosition.
 * Submission validates them for hidden tests opened on load, reports invalid questions through
 * contextRelay, and otherwise estimates progress and passes it to ProgressEstimateHandler. A
 * countdown timer re-polls itself on the main looper every 250 ms.
 */
package app.quiz.submit

import android.os.Handler
import android.os.Looper
import app.activity2.ActivityClassifier
import app.auth.UnitSyncRepository
import app.common.BranchLookup
import app.lms.model.Attachment
import app.lms.model.ContentType
import app.lms.model.Lesson
import app.lms.model.Question
import app.lms.model.QuestionType
import app.test.TestStartViewModel
import app.ui.common.BottomSheet
import app.ui.common.EventTracker
import app.ui.common.SyncStateListener
import app.util.CommonUtils
import app.util2.Logger2
import ui.bindings.TaskViewModel
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.subjects.PublishSubject

class QuizSubmitViewModel(
    val crashLog: Logger2,
    val unitCompletionHelperFactory: EventTracker.EventTrackerFactory,
    val moodManager: SyncStateListener,
    val useCase: UnitSyncRepository
)  : TaskViewModel() {

    /**
     * startTime is read once, when the State instance is created, so it stays fixed for this view
     * model.
     */
    data class State(val startTime: Int = CommonUtils.currentTimeSeconds(),
                     var courseId: Int = -1,
                     var questionId: Int = -1,
                     var fetchedUnit: Lesson? = null,
                     var previouslyShownUnitPosition: Int = -1,
                     var initiateTest: Attachment? = null,
                     var feedbackSheet: BottomSheet.SheetState? = null,
                     var feedbackText: String = "",
                     var isSubmitting: Boolean = false)

    /**
     * A LinkedHashMap keeps insertion order, so getResponseBlocks lists responses in the order
     * positions were first added, not sorted by position.
     */
    val responsesByPosition = LinkedHashMap<Int, Question>()

    val resultRelay = PublishSubject.create<Unit>()

    val debouncer = hi.CounterSubject()

    var timeLimitSeconds: Int = 0
    /**
     * Stays null until the first tick while the timer is active, which records the current time as
     * the start.
     */
    var timerStartTime: Int? = null
    var remainingSeconds: Int = 0
    var timerExpired: Boolean = false
    var timerActive: Boolean = false
    var onTimerUpdated: (() -> Unit)? = null
    var viewReference =
        WeakReference<TestStartViewModel?>(
            null
        )
    val viewState = State()

    /**
     * A cached lesson is returned directly without any request. Otherwise both branches emit true,
     * so captureResult always asks for the started lesson; the count request only delays that load
     * until the counts arrive.
     */
    val unitFlow = reactiveProperty2 { _: Unit ->
        val cachedUnit = viewState.fetchedUnit
        if (cachedUnit != null) {
            return@reactiveProperty2 ObservableJust(cachedUnit)
        }

        val test = viewState.initiateTest
        val normalizedList = if (test == null) {
            Observable.just(true)
        } else {
            useCase.getUnitCounts(test, viewState.courseId).map { true }
        }

        // switchMap drops an earlier inner load when a new upstream value arrives.
        return@reactiveProperty2 normalizedList
            .switchMap { unit -> captureResult(unit) }
            .switchMap { result ->
                handleDisplayResult(result)
            }
    }

    /**
     * Emits false until a lesson is loaded; after that, it emits true only when the calculated
     * progress is at least 100.
     */
    val canSubmitFlow = reactiveProperty2 { _: Unit ->
        val unit = viewState.fetchedUnit
        if (unit == null) {
            return@reactiveProperty2 Observable.just(false)
        } else {
            val result = getResponseBlocks()
            useCase.calculateProgress(unit, result).map { progress -> userProgress(progress, unit) }
        }
    }

    /**
     * Example: with a 600 s limit and a start time of 1000, a tick at 1610 gives remaining -10.
     * That is clamped to 0, and the timer is marked expired and inactive. Every active tick posts
     * the next one, so the chain ends only at a tick that finds the timer inactive.
     */
    fun countDownTimerTicked()
    {
        if (!timerActive) return

        val now = CommonUtils.currentTimeSeconds()
        val start = timerStartTime ?: now.also { timerStartTime = it }

        val elapsed = now - start
        val remaining = timeLimitSeconds - elapsed
        remainingSeconds = if (remaining < 0) 0 else remaining

        if (remainingSeconds <= 0)
        {
            timerExpired = true
            timerActive = false
        }

        // The callback also runs on the tick that expires the timer, so listeners see the final 0.
        onTimerUpdated?.invoke()

        // Schedule the next tick; it returns early once the timer is no longer active
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ this.countDownTimerTicked() }, 250)
    }

    val contextRelay = PublishSubject.create<UiEvent>()

    sealed class UiEvent
    {
        data class ShowInvalid(val result: ValidationResult): UiEvent()
        data class ShowError(val error: Throwable): UiEvent()
        object Dismissed: UiEvent()
        object Submitting: UiEvent()
        object Retry: UiEvent()
    }

    sealed class ValidationResult
    {
        data class InvalidQuestions(val invalidIndices: List<Int>): ValidationResult()
    }

    fun getResponseBlocks(): List<Question>
    {
        return responsesByPosition.values.toList()
    }

    sealed class SubmitContext()
    {
        object ManualContext: SubmitContext()
        object BackContext: SubmitContext()
        object OnLoadContext: SubmitContext()
    }

    /**
     * Emits nothing when no lesson is loaded. The response snapshot is taken before validation and
     * is the one sent for submission.
     */
    val submitFlow = reactiveProperty2 { context: SubmitContext ->

        val unit = viewState.fetchedUnit ?: return@reactiveProperty2 ObservableEmpty.INSTANCE
        var shouldContinue = true

        val result = getResponseBlocks().toMutableList()
        val type = ActivityClassifier.getActivityType(unit)
        val isHiddenTest = unit.settings?.isHidden == true

        // Taken together, these checks hold only for a hidden test submitted with OnLoadContext;
        // manual and back submissions skip validation.
        if (
            type == ContentType.test &&
            context != SubmitContext.ManualContext &&
            context !is SubmitContext.BackContext &&
            isHiddenTest &&
            ActivityClassifier.getActivityType(unit) == ContentType.test &&
            context != SubmitContext.ManualContext
        ) {

            if (unit.settings?.isHidden == true) {

                val units = viewState.fetchedUnit?.let { ActivityClassifier.getItems(it) } ?: emptyList()

                // 1-based positions of questions whose responses are missing or incomplete
                val invalidQuestions = units.mapIndexedNotNull { index, question ->

                    if (index >= getResponseBlocks().size) return@mapIndexedNotNull null

                    // Items whose index is not below the response count were skipped above. With 5
                    // items and 3 responses, only positions 1 to 3 can be reported. A missing
                    // entry at index 1 reports position 2.
                    val typedResult = responsesByPosition[index]
                    if (typedResult == null) return@mapIndexedNotNull index + 1

                    val isValid = when (question.rules)
                    {
                        // A question without rules always counts as invalid.
                        null -> false

                        QuestionType.MultipleOne -> typedResult.answers.isNotEmpty()

                        QuestionType.DragAndDrop,
                        QuestionType.Order,
                        QuestionType.Random -> {
                            // Example: 3 expected answers with 2 given is invalid. When the
                            // expected count is 0 or unknown, any count passes.
                            val expectedCount = question.answers?.answers?.size ?: 0
                            !(expectedCount > 0 && typedResult.answers.size != expectedCount)
                        }

                        QuestionType.Match -> {
                            // This is also true for an empty answer list, so an unanswered Match
                            // question passes.
                            typedResult.answers.all { it.value.isNotEmpty() }
                        }

                        QuestionType.FreeText,
                        QuestionType.ExtendedFreeText -> {
                            // Only the first answer is checked, and it must be non-empty after
                            // trimming.
                            typedResult.answers.firstOrNull()
                                ?.let { CommonUtils.trimmed(it.value) }
                                ?.isNotEmpty() == true
                        }

                        QuestionType.LikertScale -> {
                            // All choices need a non-empty answer list; with no choices at all,
                            // all returns true and the question passes.
                            val choices = typedResult.choices
                            choices.all { it.answer?.answers?.isNotEmpty() == true }
                        }
                    }

                    return@mapIndexedNotNull if (isValid) null else index + 1

                }

                // Any invalid position stops the submission: the positions go out as ShowInvalid
                // and the task emits nothing.
                if (invalidQuestions.isNotEmpty()) {
                    shouldContinue = false
                    this.contextRelay.onNext(UiEvent.ShowInvalid(ValidationResult.InvalidQuestions(invalidQuestions)))
                }
            }
        }


        if (!shouldContinue) return@reactiveProperty2 ObservableEmpty.INSTANCE

        // Passing false and Int.MAX_VALUE means the first error ends the stream at once and inner
        // streams are not limited in number.
        return@reactiveProperty2 useCase.estimateProgress(unit, result).flatMap(
            ProgressEstimateHandler(
                unit,
                result,
                this
            ),
            false,
            Int.MAX_VALUE
        )
    }

    /**
     * Loads the test's lesson (unit viewState.questionId of course viewState.courseId) once the
     * test is initiated.
     */
    private fun captureResult(started: Boolean): Observable<BranchLookup<Lesson>> =
        useCase.getUnitSegments(viewState.courseId, viewState.questionId, started)

    /**
     * Keeps the loaded lesson in the view state and emits it; a lookup without a lesson emits
     * its error.
     */
    private fun handleDisplayResult(result: BranchLookup<Lesson>): Observable<Lesson> {
        // If the lookup has neither a value nor an error, an IllegalStateException is emitted
        // instead.
        val lesson = result.value ?: return Observable.error(result.error ?: IllegalStateException("No test unit"))
        viewState.fetchedUnit = lesson
        return Observable.just(lesson)
    }

    /** The answers given so far are all correct. */
    private fun userProgress(progress: Float, unit: Lesson): Boolean = progress >= 100f
}

/** A task of this view model whose latest input replaces a running one. */
private fun <I : Any, T : Any> TaskViewModel.reactiveProperty2(load: (I) -> Observable<T>) =
    viewModelTask(2, load)
