/*
 * Draws the screen shown before and after an attempt at a test or survey unit. Before an attempt
 * it shows the title, question count, time limit, a password field and an optional front-camera
 * snapshot, and the bottom bar's Start button. After an attempt it shows the pass or fail image,
 * score bar, completion date, attempts left, and buttons for description, feedback, answers and
 * Retry. refreshUi builds these views once per population, guarded by viewsPopulated; suspendUnit
 * clears them; reset redraws the bottom bar. onViewCreated wires reactive streams that load the
 * unit, check the password, start the test and pass view-model events to TestResultHandler, while
 * sheet states and flags live on the view model's state.
 */
package app.test

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitTestBeginEndBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.config.AppConfig
import app.util3.toEditable
import app.util2.Logger2
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.activity2.ActivityClassifier
import tests.InitiateTestError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sheet.content.HtmlSheetContent
import app.sheet.content.SheetHeaderText
import hi.SharedSource
import stream.asSource
import stream.mapSource
import app.util.trimmed
import app.course3.UnitBottomBar
import app.unit2.UnitFragment
import app.activity.ActivityKind
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.common.BottomSheet
import app.ui.common.DialogFactory
import app.ui.common.FileChooser
import java.lang.ref.WeakReference
import kotlin.math.max
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.subjects.PublishSubject
import android.widget.ProgressBar
import app.lms.model.CourseSettings
import app.lms.model.Lesson
import app.lms.model.Question
import app.model.ExamModel
import ui.VisualUserStepsPresenter

/**
 * One page of a unit pager. All view decisions read the unit held in unitState.unit and cache
 * derived flags in the fields below, so the order refreshUi, then reset, then the update methods
 * matters.
 */
class UnitTestBeginEndFragment : UnitFragment(R.layout.fragment_unit_test_begin_end) {

    /**
     * The view model whose state object (hideUI, hasError, hasPressedRetry, descriptionText, the
     * sheet states) outlives this view, so those values survive view recreation.
     */
    override val unitState by viewModel<TestStartViewModel>()
    /**
     * Used only for userId(), which is passed to isAttemptAllowed; the private overload at the end
     * of the file ignores that id.
     */
    private val testRepository by inject<AppConfig>()
    private val sessionManager by inject<Logger2>()
    val binding by viewBinding(FragmentUnitTestBeginEndBinding::bind)
    /**
     * Checks and requests camera permission and opens the app settings from the permissions
     * notice.
     */
    private val cameraManager by inject<FileChooser>()
    /**
     * Builds the description and feedback bottom sheets.
     */
    private val dialogFactory by inject<BottomSheet.BottomSheetFactory>()
    /**
     * Not used by this screen directly; it is handed out as alertHelper to the result handler.
     */
    private val snapshotManager by inject<DialogFactory>()
    /**
     * Builds the floating notices that showMessage raises.
     */
    private val notices by inject<app.ui.common.Dismissible.DialogBuilder>()
    /**
     * Once true, refreshUi returns at once; only onViewCreated, suspendUnit and reloadUnitFromApi
     * set it back to false so the views are rebuilt.
     */
    private var viewsPopulated = false
    /**
     * The open sheet, or null; back press dismisses it and onPause stores its state on the view
     * model.
     */
    private var descriptionDialog: BottomSheet? = null
    private var feedbackDialog: BottomSheet? = null
    /**
     * Set by updateResultText and read by updateScoreDisplay, so displayUnit can redraw the last
     * score without recomputing it.
     */
    private var scoreVisible = false
    private var scorePercent = 0f
    /**
     * Only the not-started branch of refreshUi can set this to false; updateAttemptsText only ever
     * sets it to true.
     */
    private var canAttempt = false
    /**
     * From the certified setting; when true, Start stays disabled until a snapshot exists.
     */
    private var snapshotEnabled = false
    /**
     * Recomputed in refreshUi only while canAttempt holds, otherwise it keeps its last value;
     * updateStartEnabled and setPasswordLoading do nothing while it is false.
     */
    private var passwordRequired = false
    private var answersVisible = false
    /**
     * The Start button's click emits here; onViewCreated merges it with the keyboard's editor
     * action into one submit stream.
     */
    private val startTestSubject = PublishSubject.create<Unit>()
    /**
     * The end-date setting after a pass or the instructor setting after a fail, trimmed; the
     * feedback button shows only when it is non-empty.
     */
    private var feedbackText = ""

    /**
     * Kotlin's lazy computes this once, so if the unit is still null on first read the text stays
     * empty for this fragment's lifetime.
     */
    private val descriptionText by lazy {
        unitState.unit
            ?.let { ActivityClassifier.getContentHtml(it).trimmed() }
            .orEmpty()
    }

    /**
     * Runs when the page is shown: redraws the score, populates the views if they are not yet
     * populated, then starts the unit.
     */
    override fun displayUnit() {
        super.displayUnit()
        // A score filled in before the page was shown gets its bar now, drawn only when shown.
        if (binding.groupScore.isVisible) updateScoreDisplay(unitState.state.hideUI)
        // A no-op if onViewCreated already populated the views.
        refreshUi()
        startUnit()
    }

    /**
     * Redraws the bottom bar from the unit's status. A pass or fail shows the continue button
     * first, and the Start button may then replace it.
     */
    override fun reset() {
        unitState.unit?.let { test ->
            getBottomBar()?.let { bottomBar ->
                if (test.getStatusValue() == AttemptStatus.completed) {
                    // showPassed and showFailed both map to showContinueButton, so either status
                    // gives the same button.
                    bottomBar.showPassed()
                } else if (test.getStatusValue() == AttemptStatus.failed) {
                    bottomBar.showFailed()
                }
                if (ActivityClassifier.isAttemptAllowed(test, testRepository.userId())) {
                    // Within an allowed attempt this is false unless the status is completed or
                    // failed, or Retry was pressed. For example, a failed test after Retry gets
                    // Start back.
                    if (!isResultFinal()) {
                        setStartButton(R.string.test_start_button, bottomBar)
                    }
                    updateStartButton()
                }
            }
        }
        // Passes the stored state text as the password text, so after suspendUnit empties it,
        // Start is disabled again on password tests.
        updateStartEnabled(unitState.state.descriptionText)
    }

    override fun onPause() {
        super.onPause()
        // Undoes a spinner left running, so the field and button are not stuck disabled on return.
        setPasswordLoading(false)
        // Stores the sheets' state so onResume can reopen a sheet that was expanded.
        unitState.state.descriptionSheetState = descriptionDialog?.currentState
        unitState.state.feedbackSheetState = feedbackDialog?.currentState
    }

    override fun onResume() {
        super.onResume()
        when {
            // Only one sheet is reopened and the description wins. Each stored state is cleared
            // once it is used, so the sheet does not reopen on every later resume.
            unitState.state.descriptionSheetState?.isExpanded == true -> {
                showDescriptionDialog(unitState.state.descriptionSheetState)
                unitState.state.descriptionSheetState = null
            }
            unitState.state.feedbackSheetState?.isExpanded == true -> {
                showFeedbackDialog(unitState.state.feedbackSheetState)
                unitState.state.feedbackSheetState = null
            }
        }
        // suspendUnit sets this back to true; updateScoreDisplay receives it as the bar's failed
        // look.
        unitState.state.hideUI = false
        startUnit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view has empty widgets, so refreshUi must fill them even if the old view had been
        // populated.
        viewsPopulated = false

        // Both the camera button and the preview either ask for permission or take a new picture.
        binding.imageBtnSnapshot.setOnClickListener { handleSnapshotClick() }
        binding.imageSnapshotPreview.setOnClickListener { handleSnapshotClick() }
        binding.textSnapshotPermissions.setOnClickListener { cameraManager.openAppSettings() }
        refreshUi()
        // Each text change re-evaluates whether Start is enabled before the text reaches the
        // password check below.
        val editPasswordFlow = binding.editPassword.textChanges()
            .doOnNext { updateStartEnabled(it.toString()) }
            .asSource("")
        // A Start click and the keyboard's done action submit alike; each one shows the spinner
        // before passwordGate sees it.
        val passwordSubmit = SharedSource.merge(
            startTestSubject.mapSource { },
            binding.editPassword.editorActions().mapSource { }
        ).doOnNext { setPasswordLoading(true) }
        // Despite the name, this is the stream of answers-button clicks.
        val disablePreviousButton = binding.buttonAnswers.clicks().mapSource { }
        // One emission, so loadUnit runs once per view through switchMap.
        val unitTrigger = SharedSource.just(Unit)
        val viewModel = unitState
        // Clears the refresh flag on the result screen's view model if the weak reference still
        // holds it.
        viewModel.resultState?.viewModel?.get()?.let { it.state.shouldRefreshUnit = false }
        // A finished unit load or password check emits here, and each emission stops the spinner.
        val unitUpdates = SharedSource.merge(
            unitTrigger.switchMap { viewModel.loadUnit() },
            editPasswordFlow.flatMap { viewModel.checkPassword(it) }
        )
        // bindTrigger reports whether the test started; only a refusal stops the spinner here,
        // otherwise it runs until later events or onPause.
        val testStart = viewModel.passwordGate.bindTrigger(passwordSubmit)
            .mapSource { started -> if (!started) setPasswordLoading(false) }
        // switchMap drops a still-running answers request when the button is pressed again.
        val answersOpened = disablePreviousButton.switchMap { viewModel.showAnswers() }
        val unitErrors = viewModel.events.asSource()
        // Every subscription goes into the base class's disposables, so they end with it instead
        // of holding this fragment.
        disposables.add(unitUpdates.subscribe { setPasswordLoading(false) })
        disposables.add(testStart.start())
        disposables.add(answersOpened.start())
        disposables.add(unitErrors.subscribe(TestResultHandler(this)))
        // Snapshot and permission changes from the helper redraw the preview and the snapshot
        // groups.
        disposables.add(unitState.snapshotHelper.snapshotEvents().subscribe { updateSnapshotPreview() })
        disposables.add(unitState.snapshotHelper.permissionEvents().subscribe { updateSnapshotPermissions() })
    }

    override fun suspendUnit() {
        super.suspendUnit()
        // Clears the score so the next page view does not flash the old value.
        binding.textScoreValue.text = "0%"
        binding.progressScore.setProgressAndPercent(0, false)
        // Drops the picture, so a new attempt needs a new snapshot.
        unitState.snapshotHelper.setSnapshot(null)
        unitState.state.apply {
            descriptionText = ""
            hasError = false
            hideUI = true
        }
        // Forces the next refreshUi to rebuild every view from the unit.
        viewsPopulated = false
        hideAllViews()
    }

    private fun handleSnapshotClick() {
        // Without permission the first click only asks for it; the picture is taken on a later
        // click, and its result arrives through snapshotEvents.
        if (!cameraManager.isPermissionGranted(Manifest.permission.CAMERA)) {
            unitState.snapshotHelper
                .requestCameraPermission()
        } else {
            unitState.snapshotHelper
                .takePicture(FileChooser.CameraFacing.FRONT, ActivityKind.testevidence)
        }
    }

    private fun setInfoText(text: String) {
        // An empty text also hides the view, so callers can clear the info by passing an empty
        // string.
        setHtmlText(binding.textInfo, text)
        binding.textInfo.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Used only for password tests before a final result: Start is enabled exactly when the field
     * is non-empty. For example, typing one character enables it and clearing the field disables
     * it again. It also hides any spinner.
     */
    fun updateStartEnabled(text: String) {
        if (!isAttached() || !passwordRequired || isResultFinal()) return
        // Without a bottom bar there is no button to change.
        val bottomBar = getBottomBar() ?: return
        bottomBar.showButtonRes(R.string.test_start_button, false)
        binding.imagePasswordStatus.visibility = View.GONE
        bottomBar.actionButton.isEnabled = text.isNotEmpty()
    }

    private fun updateStartButton() {
        val activity = unitState.unit ?: return
        val bottomBar = getBottomBar() ?: return
        // A plain test (no password, no snapshot, no randomized items, at least one item) keeps
        // the Start button that reset already set.
        if (!passwordRequired && !snapshotEnabled && !ActivityClassifier.hasRandomizedItems(activity) &&
            !ActivityClassifier.getItems(activity).isNullOrEmpty()
        ) {
            return
        }
        if (isResultFinal()) {
            return
        }
        setStartButton(R.string.test_start_button, bottomBar)
        val enabled = unitState.snapshotHelper.snapshot() != null
        // With a required snapshot the test can only start once a picture exists
        bottomBar.actionButton.isEnabled = !snapshotEnabled || enabled
    }

    fun updateSnapshotPermissions() {
        // The snapshot step is skipped for password tests, uncertified tests and final results.
        if (!snapshotEnabled || passwordRequired || isResultFinal()) {
            binding.groupSnapshot.visibility = View.GONE
        } else {
            // When permission is neither granted nor requestable, only the notice that opens the
            // app settings is shown.
            val enabled = cameraManager.isPermissionGranted(Manifest.permission.CAMERA) ||
                    cameraManager.canRequestPermission(Manifest.permission.CAMERA)
            binding.groupSnapshotPermissions.isVisible = !enabled
            binding.groupSnapshot.isVisible = enabled
            updateSnapshotPreview()
        }
    }

    fun updateSnapshotPreview() {
        val hasImage = unitState.snapshotHelper.snapshot() != null
        binding.imageSnapshotCheck.isVisible = hasImage
        binding.imageSnapshotPreview.isVisible = hasImage
        // For snapshot tests, Start follows whether a picture exists.
        if (snapshotEnabled) getBottomBar()?.actionButton?.isEnabled = hasImage
        // Clearing first makes the ImageView reload even when the new snapshot has the same URI as
        // the old one.
        binding.imageSnapshotPreview.setImageURI(null)
        binding.imageSnapshotPreview.setImageURI(unitState.snapshotHelper.snapshotUri())
    }

    private fun updateResultText() {
        val activityData = unitState.unit ?: return
        // Surveys show only a completion line, never a score.
        if (ActivityClassifier.getActivityType(activityData) == ContentType.survey) {
            val completionDate = activityData.getCompletionDate()
            val text = if (!completionDate.isNullOrEmpty()) {
                String.format(getString(R.string.test_completed_on), completionDate)
            } else getString(R.string.you_completed_survey)
            setInfoText(text)
        } else {
            // A missing setting counts as featured, so the score shows by default; a missing ratio
            // reads as 0.
            scoreVisible = activityData.getSettings()?.isFeatured() ?: true
            scorePercent = activityData.getRatio() ?: 0f
            val completionDate = activityData.getCompletionDate()
            if (!completionDate.isNullOrEmpty()) {
                val suspended = activityData.getSettings()?.isSuspended() ?: false
                // Example: duration 30 with 5 item groups and 5 items gives true; a null or zero
                // duration always gives false.
                val fullyAnswered = (activityData.getDuration() ?: 0) > 0 &&
                        ActivityClassifier.getItemGroups(activityData).size ==
                        (ActivityClassifier.getItems(activityData)?.size ?: 0)
                // A failed, suspended attempt that was not fully answered hides its score. It
                // shows the last-attempted line only after the questions load again; the loaded
                // questions are only a signal.
                if (activityData.getStatusValue() == AttemptStatus.failed && suspended && !fullyAnswered) {
                    scoreVisible = false
                    val viewModel = unitState
                    val currentUnit = viewModel.unit
                    disposables.add(
                        (if (currentUnit == null) ObservableNever.INSTANCE else viewModel.loadQuestions(
                            currentUnit,
                            ActivityClassifier.getItemGroups(currentUnit)
                        ))
                            .map { String.format(getString(R.string.test_last_attempted), completionDate) }
                            .asSource("")
                            .subscribe { setInfoText(it) },
                    )
                } else {
                    val isPassed = activityData.getStatusValue() == AttemptStatus.completed
                    val prefix = if (isPassed) getString(R.string.test_completed_on) else getString(R.string.test_last_attempted)
                    setInfoText(String.format(prefix, completionDate))
                    // hideUI is passed as the failed look, so a suspended page shows the bar
                    // activated.
                    updateScoreDisplay(unitState.state.hideUI)
                }
            } else {
                // With no completion date the bar shows its normal look.
                updateScoreDisplay(false)
            }
        }
    }

    private fun updateScoreDisplay(hasError: Boolean) {
        binding.groupScore.visibility = if (scoreVisible) View.VISIBLE else View.GONE
        // toInt truncates, so 87.9 shows as "87%".
        binding.textScoreValue.text = String.format("%d%%", scorePercent.toInt())
        // The bar and its colours are set only in this display state; the text is always updated.
        if (unitState.displayState == 2) {
            val progressBar = binding.progressScore
            progressBar.setProgressAndPercent(
                scorePercent.toInt(),
                hasError
            )
            progressBar.setColors(
                ContextCompat.getColor(progressBar.context, R.color.progress_failed),
                ContextCompat.getColor(progressBar.context, R.color.progress_bar_progress)
            )
        }
    }

    private fun updateAttemptsText() {
        val activity = unitState.unit ?: return
        // The first value says whether an attempt limit applies; the second is the number of
        // attempts left.
        val (hasAttempts, remaining) = ActivityClassifier.getAttemptInfo(activity)
        val info = when {
            // With no limit the test can be attempted and no count text is shown.
            !hasAttempts -> {
                canAttempt = true
                ""
            }
            // This branch leaves canAttempt unchanged and shows the no-attempts-left text.
            !ActivityClassifier.isAttemptAllowed(activity, testRepository.userId()) -> {
                getString(R.string.test_failed_no_attempts_remaining)
            }
            else -> {
                canAttempt = true
                // The wording is "retry" after a pass, and singular or plural by count. For
                // example, 3 left after a fail uses test_attempts_remaining, and 1 left after a
                // pass uses test_retry_remaining. Zero left gives no text.
                if (remaining > 0) {
                    when {
                        remaining != 1 && activity.getStatusValue() == AttemptStatus.completed -> {
                            String.format(getString(R.string.test_retries_remaining), remaining)
                        }
                        remaining != 1 -> {
                            String.format(getString(R.string.test_attempts_remaining), remaining)
                        }
                        activity.getStatusValue() == AttemptStatus.completed -> {
                            String.format(getString(R.string.test_retry_remaining), remaining)
                        }
                        else -> {
                            String.format(getString(R.string.test_attempt_remaining), remaining)
                        }
                    }
                } else ""
            }
        }
        // With no text the bottom line stays hidden from hideAllViews.
        if (info.isNotEmpty()) {
            setHtmlText(binding.textBottom, info)
            binding.textBottom.visibility = View.VISIBLE
        }
    }

    private fun refreshUi() {
        // Already populated, or no view to fill.
        if (viewsPopulated || view == null) return
        hideAllViews()
        updateSnapshotPreview()
        binding.editPassword.text = "".toEditable()
        var info = ""
        // Returning here leaves viewsPopulated false, so a later call retries once the unit
        // exists.
        val activity = unitState.unit ?: return
        // A null status is handled like a test that has not been started.
        when (activity.getStatusValue() ?: AttemptStatus.unknown) {
            AttemptStatus.incomplete, AttemptStatus.pending,
            AttemptStatus.unknown, AttemptStatus.not_attempted -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_start)
                val activityVal = unitState.unit
                // Before an attempt, the start decision comes only from isAttemptAllowed.
                canAttempt = if (activityVal == null) false else
                    ActivityClassifier.isAttemptAllowed(
                        activityVal,
                        testRepository.userId()
                    )
                updateAttemptsText()
            }
            AttemptStatus.completed -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_passed)
                feedbackText = unitState.unit
                    ?.getSettings()?.getEndDate()
                    ?.trimmed().orEmpty()
                updateResultText()
                updateAttemptsText()
            }
            AttemptStatus.failed -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_failed)
                feedbackText = unitState.unit
                    ?.getSettings()?.getInstructor()
                    ?.trimmed().orEmpty()
                updateResultText()
                updateAttemptsText()
            }
            else -> {}
        }
        unitState.unit?.let { test ->
            binding.textTitle.text = test.getName().orEmpty()
            binding.textTitle.visibility = View.VISIBLE
            if (canAttempt) {
                // Reads the password-protected setting, which here returns the same isSuspended
                // flag.
                val suspended = unitState.unit?.getSettings()?.isPasswordProtected() ?: false
                val size = unitState.unit?.let { p ->
                    ActivityClassifier.getItems(p)?.size
                } ?: 0
                val empty = unitState.unit?.let {
                    ActivityClassifier.isEmptyActivity(it)
                } ?: false
                run {
                    // An empty unit with no items and no password is unavailable offline, unless
                    // it is a survey or a test.
                    if (empty && size == 0 && !suspended) {
                        val type = unitState.unit?.let { ActivityClassifier.getActivityType(it) }
                        if (type != ContentType.survey && type != ContentType.test) {
                            info = getString(R.string.unit_error_currently_unavailable_offline)
                            return@run
                        }
                    }
                    // Randomized items that have not been shuffled yet can't be counted, so the
                    // user is asked to reload instead.
                    if (unitState.unit?.let { ActivityClassifier.hasRandomizedItems(it) } == true &&
                        unitState.unit?.getQuestionsLoaded() != true
                    ) {
                        info = getString(R.string.test_please_reload)
                        return@run
                    }
                    if (!suspended) {
                        // Example: 10 items and a 20-minute duration give the question line, a
                        // newline, then the time line.
                        info = String.format(getString(R.string.test_questions), max(0, size))
                    }
                    val duration = unitState.unit?.getDuration()
                    if (duration != null && duration > 0) {
                        if (info.isNotEmpty()) {
                            info += "\n"
                        }
                        info += String.format(getString(R.string.test_time_to_complete), duration)
                    }
                }
                setInfoText(info)
                val hasLanguage = !test.getSettings()?.getLanguage().isNullOrEmpty()
                val isLocked = hasLanguage && test.isLocked() == true
                // A language setting plus a locked unit also requires the password.
                passwordRequired = suspended || isLocked
                snapshotEnabled = test.getSettings()?.isCertified() ?: false
            }
            // Unlike isResultFinal, this ignores errors, Retry and whether attempts are allowed.
            val finalAttempt = test.getStatusValue() == AttemptStatus.completed ||
                    test.getStatusValue() == AttemptStatus.failed
            // The description is offered only before the test is finished.
            binding.buttonDescription.isVisible = !descriptionText.isEmpty() && !finalAttempt
            binding.buttonDescription.setOnClickListener {
                showDescriptionDialog(null)
            }
            binding.buttonFeedback.isVisible = feedbackText.isNotEmpty()
            binding.buttonFeedback.setOnClickListener {
                showFeedbackDialog(null)
            }
            // Answers show only if some group has correct answers, the attempt is finished, and
            // the unit is graded, locked, a draft, or a survey whose max size is 1.
            answersVisible = test.getGroups().any { u ->
                u.getCorrectAnswers()?.getAnswers()?.isNotEmpty() == true
            } && (finalAttempt && (test.getSettings()?.isGraded() == true ||
                    test.getSettings()?.isLocked() == true || test.getSettings()?.isDraft() == true ||
                    (ActivityClassifier.getActivityType(test) == ContentType.survey &&
                            test.getSettings()?.getMaxSize() == 1)))
            binding.buttonAnswers.isVisible = answersVisible
            // Retry appears only on a final result. Pressing it sets hasPressedRetry, which turns
            // isResultFinal false so Start comes back.
            val enableRetry = isResultFinal()
            binding.buttonRetry.isVisible = enableRetry
            binding.buttonRetry.setOnClickListener { reloadUnitFromApi(true) }
            // A final result hides both the password field and the snapshot step.
            if (!isResultFinal()) {
                binding.groupPassword.isVisible = passwordRequired
                updateSnapshotPermissions()
            }
        }
        binding.imageTop.visibility = View.VISIBLE
        viewsPopulated = true
    }

    private fun showDescriptionDialog(state: BottomSheet.SheetState?) {
        // A detached fragment has no context, so no sheet is built.
        val ctx = context ?: return
        // A null state opens a fresh sheet; the state stored on pause restores its position.
        descriptionDialog =
            dialogFactory.create(
                content = HtmlSheetContent(descriptionText, ctx, animate = true),
                owner = SheetHeaderText(getString(R.string.description), ctx),
                state = state
            )
    }

    private fun showFeedbackDialog(state: BottomSheet.SheetState?) {
        val ctx = context ?: return
        feedbackDialog = dialogFactory.create(
            content = HtmlSheetContent(feedbackText, ctx, animate = true),
            owner = SheetHeaderText(getString(R.string.test_feedback_title), ctx),
            state = state
        )
    }

    private fun setStartButton(@StringRes text: Int, bottomBar: UnitBottomBar) {
        bottomBar.showButtonRes(text, false)
        val owner = WeakReference(this)
        // The listener holds this fragment only weakly, so a click after the fragment is gone does
        // nothing.
        bottomBar.actionButton.setOnClickListener { owner.get()?.startTestSubject?.onNext(Unit) }
    }

    override fun handleBackPress(): Boolean {
        // Each press closes one sheet, description first, and returns false. The base class
        // handles the press only when no sheet is open.
        if (descriptionDialog != null) {
            descriptionDialog?.dismiss()
            descriptionDialog = null
            return false
        }
        if (feedbackDialog != null) {
            feedbackDialog?.dismiss()
            feedbackDialog = null
            return false
        }
        return super.handleBackPress()
    }

    private fun hideAllViews() {
        // Every conditional view starts hidden; refreshUi and the update methods show only what
        // applies.
        binding.imageTop.visibility = View.GONE
        binding.textInfo.visibility = View.GONE
        binding.textTitle.visibility = View.GONE
        binding.textBottom.visibility = View.GONE
        binding.groupScore.visibility = View.GONE
        binding.groupSnapshot.visibility = View.GONE
        binding.groupPassword.visibility = View.GONE
        binding.buttonDescription.visibility = View.GONE
        binding.buttonRetry.visibility = View.GONE
        binding.buttonFeedback.visibility = View.GONE
        binding.buttonAnswers.visibility = View.GONE
    }

    /**
     * False while in error, after Retry, or without a unit. True only when the status is
     * completed or failed and isAttemptAllowed still holds for this user.
     */
    private fun isResultFinal(): Boolean {
        if (unitState.state.hasError || unitState.state.hasPressedRetry) return false
        val activity = unitState.unit ?: return false
        // Example: a failed status with attempts still allowed and no Retry returns true.
        val isFinal = activity.getStatusValue() == AttemptStatus.completed ||
                activity.getStatusValue() == AttemptStatus.failed
        return ActivityClassifier.isAttemptAllowed(activity, testRepository.userId()) && isFinal
    }

    // The names the test's result handler (TestResultHandler) calls: the view model, its log,
    // the dialogs, and this screen as the host of its notices.
    val viewModel: TestStartViewModel get() = unitState
    val remoteLog: app.util2.LogSink get() = unitState.log
    val alertHelper: DialogFactory get() = snapshotManager
    val hostScreen: UnitTestBeginEndFragment get() = this

    /**
     * The result handler toggles the password spinner through this.
     */
    fun setLoading(isLoading: Boolean) = setPasswordLoading(isLoading)

    /** A floating notice with [text], marked as a success or a refusal. */
    fun showMessage(@StringRes text: Int, isSuccess: Boolean) =
        notices.create(getString(text), if (isSuccess) R.drawable.ic_status_completed else R.drawable.ic_status_not_passed)

    /**
     * Returns null when the fragment has no view.
     */
    fun performFeedback(feedback: Int) = view?.performHapticFeedback(feedback)

    /**
     * Renders HTML into the view without a link callback.
     */
    private fun setHtmlText(view: android.widget.TextView, text: String) = renderHtml(view, text, callback = null)

    private fun isAttached() = isAdded

    /**
     * The bottom bar comes from the base class's getCurrentQuestion and may be null, so callers
     * skip their work then.
     */
    private fun getBottomBar() = getCurrentQuestion()

    /**
     * Retry: the unit as the API last gave it (the container loads it again when the test closes)
     * is drawn again for another attempt, with Start in place of the result.
     */
    private fun reloadUnitFromApi(reload: Boolean) {
        // The flag must be set before refreshUi, so isResultFinal already reads false while the
        // views are rebuilt.
        unitState.state.hasPressedRetry = reload
        viewsPopulated = false
        refreshUi()
        // Runs after refreshUi, so the bottom bar uses the flags it just recomputed.
        reset()
    }

    fun setPasswordLoading(isLoading: Boolean) {
        // Tests without a password never show the spinner or lock the field.
        if (!passwordRequired) return
        // Dropping focus closes the editing state before the field's enabled state changes.
        binding.editPassword.clearFocus()
        if (isLoading) {
            getBottomBar()?.actionButton?.isEnabled = false
            binding.editPassword.isEnabled = false
            context?.let { context ->
                val icon = ContextCompat.getDrawable(context, R.drawable.spinner_animation)
                binding.imagePasswordStatus.setImageDrawable(icon)
                (icon as? AnimationDrawable)?.start()
            }
            binding.imagePasswordStatus.animate()
            binding.imagePasswordStatus.visibility = View.VISIBLE
        } else {
            getBottomBar()?.actionButton?.isEnabled = true
            binding.editPassword.isEnabled = true
            binding.imagePasswordStatus.visibility = View.GONE
        }
    }

    companion object
}

// The unit, its settings and questions under the getter names this screen reads them by.
private fun Lesson.getStatusValue() = statusValue
private fun Lesson.getSettings() = settings
private fun Lesson.getName() = name
private fun Lesson.getRatio() = ratio
private fun Lesson.getDuration() = duration
private fun Lesson.getGroups() = groups
private fun Lesson.isLocked() = isLocked
/**
 * Only ExamModel units carry a completion date and shuffle flag; other units give null, which
 * reads as not completed and not loaded.
 */
private fun Lesson.getCompletionDate() = (this as? ExamModel)?.completionDate
private fun Lesson.getQuestionsLoaded() = (this as? ExamModel)?.hasBeenShuffled
private fun CourseSettings.isFeatured() = isFeatured
private fun CourseSettings.isSuspended() = isSuspended
/**
 * Reads the same isSuspended flag as isSuspended above.
 */
private fun CourseSettings.isPasswordProtected() = isSuspended
private fun CourseSettings.getEndDate() = endDate
private fun CourseSettings.getInstructor() = instructor
private fun CourseSettings.getLanguage() = language
private fun CourseSettings.isLocked() = isLocked
private fun CourseSettings.isCertified() = isCertified
private fun CourseSettings.isGraded() = isGraded
private fun CourseSettings.isDraft() = isDraft
private fun CourseSettings.getMaxSize() = maxSize
private fun app.lms.model.Unit.getCorrectAnswers() = correctAnswers
private fun Question.getAnswers() = answers

/** The attempt is the signed-in user's own, not a student review. */
@Suppress("UNUSED_PARAMETER")
private fun ActivityClassifier.isAttemptAllowed(lesson: Lesson, userId: Int) = isAttemptAllowed(lesson, false)

/**
 * The stored visibility flag stands for an expanded sheet.
 */
private val BottomSheet.SheetState.isExpanded: Boolean get() = visibility

/**
 * Closes the sheet through tryDismiss.
 */
private fun BottomSheet.dismiss() = tryDismiss()

/**
 * A pass and a fail both show the same continue button.
 */
private fun UnitBottomBar.showPassed() = showContinueButton()

private fun UnitBottomBar.showFailed() = showContinueButton()

/** The score bar at [percent]; [hasError] marks it activated, the failed look. */
private fun ProgressBar.setProgressAndPercent(percent: Int, hasError: Boolean) {
    // Sets the progress directly on the bar's scale; isActivated then switches to the failed look.
    progress = percent
    isActivated = hasError
}

/** Blends the score bar's colour from [failedColor] to [color] by its progress. */
private fun ProgressBar.setColors(failedColor: Int, color: Int) =
    VisualUserStepsPresenter.setProgressColor(this, failedColor, color)
