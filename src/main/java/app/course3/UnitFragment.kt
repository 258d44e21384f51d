/*
 * Shows the units of a course as pages of a ViewPager2, with previous and next buttons, a toolbar
 * title, a progress bar, a full-screen mode and two bottom sheets, one for the question and one
 * for feedback. In onViewCreated the fragment builds the pager adapter and wires Rx streams. Each
 * refreshSubject emission loads the units, which gives the start page and the progress. UnitRefs
 * sent by question submit listeners to completeTriggerSubject pass through completeUnit and
 * storeResult into onQuestionCompleted, which emits refreshSubject again to reload. Paging and
 * sheet state live in viewModel.state. The page and transaction callbacks are registered in
 * onResume and removed in onPause, and sheet states are saved in onPause and restored in onResume.
 */
package app.course3

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ui.bindings.BaseFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.question.QuestionFragment as ContentFragment
import app.units.FragmentFactory as ContentFragmentFactory
import app.util.setVisibleAnimated
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.activity2.activityType
import app.lms.model.ContentType
import model.CourseUnit
import model.contentItems
import app.lms.model.InteractionType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sheet.content.FragmentSheetContent
import app.sheet.content.HtmlSheetContent
import app.sheet.content.QuestionHeader
import sheetcontent.SheetBehavior
import app.sheet.content.SheetHeaderText
import stream.Stream
import stream.asStream
import stream.asStreamOf
import stream.asStreamWithDefault
import stream.toStream
import app.ui.common.BottomSheet
import app.ui.common.ErrorMessageMapper
import app.ui.common.SyncStateListener
import io.reactivex.rxjava3.kotlin.addTo
import app.util.findActivity
import java.lang.ref.WeakReference

class UnitFragment : BaseFragment(R.layout.fragment_unit) {

    /**
     * Assigned in onViewCreated. The page callbacks, onPause, onResume and currentUnit all read
     * it, so they must not run before the view exists.
     */
    private lateinit var adapter: CoursePagerAdapter

    /**
     * Created in onViewCreated and cleared in onDestroyView, so every use goes through a safe
     * call.
     */
    var bottomBar: UnitBottomBar? = null

    private var feedbackShown: Boolean = false

    /**
     * Set from the question result's isSelected in onQuestionCompleted and read on each
     * refreshSubject emission, where it becomes the flag passed to loadUnits.
     */
    private var isRestored: Boolean = false

    /**
     * Holds the latest neighbour-availability check for the previous button. It is disposed before
     * each replacement and in onDestroyView, so an older page's check stops once a newer one
     * starts.
     */
    private var previousLoad: Disposable? = null
    private var nextLoad: Disposable? = null
    /**
     * Non-null while a question sheet is shown; handleBackPress closes it instead of leaving the
     * screen.
     */
    var questionSheet: BottomSheet? = null
    private var feedbackSheet: BottomSheet? = null

    /**
     * Given to tryDismiss and to the QuestionHeader, so the field is cleared once the sheet is
     * gone and the next back press can leave.
     */
    private val sheetDismissAction: () -> Unit = {
        questionSheet = null
    }

    val viewModel: SingleUnitViewModel by viewModel()

    val binding by viewBinding(FragmentUnitBinding::bind)

    private val contentFragmentFactory: ContentFragmentFactory by inject()

    private val sheetFactory: BottomSheet.Factory by inject()

    private val errorMessageMapper: ErrorMessageMapper by inject()

    private val sheetvisibility: SyncStateListener by inject()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        // Starts at -1 so the first scroll callback for any position, including 0, counts as a new
        // page.
        private var currentPosition = -1

        // Scrolling fires many times per page, so the per-page work runs only when the position
        // differs from the last one handled. For example, moving from 2 to 3 runs it once, on the
        // first call that reports 3.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position != currentPosition) {

                bottomBar?.currentUnit = adapter.getItem(position)

                findCurrentPage()?.apply {
                    displayPage()

                    // Track each page only once until it is left again
                    if (viewModel.state.wasLogged.not()) {
                        viewModel.state.wasLogged = true
                        viewModel.state.unit?.also {
                            tracker.logLesson(it, "Position: ${viewModel.state.position}")
                        } ?: tracker.logWarning("Unit is null!")
                    }
                }
                currentPosition = position
            }
        }

        // viewModel.state.currentPosition still holds the page being left until the end of this
        // method. currentUnitId is also still the old id, so findCurrentPage here finds the old
        // page, which is suspended and whose wasLogged is reset so the next page logs again.
        override fun onPageSelected(position: Int) {

            if (position != viewModel.state.currentPosition) {
                findCurrentPage()
                    ?.apply {
                        suspendPage()

                        viewModel.state.wasLogged = false
                    }
            }

            val current = adapter.getItem(position)

            current?.also {

                // Set after the old page is suspended. From here on findCurrentPage returns the
                // newly selected page.
                viewModel.state.currentUnitId = it.id

                binding.toolbarTop.title = (
                    when (it.activityType) {
                        ContentType.test -> getString(R.string.test_title)
                        ContentType.survey -> getString(R.string.survey_title)
                        else -> it.name
                    }
                )

                // The previous button starts disabled and is enabled only when loadUnit(position -
                // 1) reports the unit available and the pager is still on this position. Page 0
                // never loads a neighbour.
                when {
                    position < 1 -> {
                        binding.buttonPrevious.isEnabled = false
                    }
                    position > 0 -> {

                        binding.buttonPrevious.isEnabled = false
                        val to = position - 1
                        previousLoad?.dispose()
                        previousLoad = viewModel.loadUnit(to)
                            .subscribe { available ->
                                if (viewModel.state.currentPosition == position) {
                                    binding.buttonPrevious.isEnabled = available
                                }
                            }
                    }
                }

                when {
                    // On the last page the next button stays disabled with no load. For example,
                    // with 5 items, position 4 takes this branch and positions 0 to 3 check
                    // position + 1.
                    position >= adapter.itemCount - 1 -> {
                        binding.buttonNext.isEnabled = false
                    }
                    else -> {

                        binding.buttonNext.isEnabled = false

                        val to = position + 1

                        nextLoad?.dispose()
                        // The subscription holds the fragment only weakly. If the fragment is gone
                        // when the result arrives, the result is ignored.
                        val reference = WeakReference(this@UnitFragment)
                        nextLoad = viewModel.loadUnit(to)
                            .subscribe { available ->
                                val fragment = reference.get()
                                if (fragment != null && fragment.viewModel.state.currentPosition == position) {
                                    fragment.binding.buttonNext.isEnabled = available
                                }
                            }
                    }
                }
            }

            // Updated last so the comparison at the top of the next call sees the page being left.
            viewModel.state.currentPosition = position
        }
    }

    /**
     * Before the pager adds a page it asks that page to preload. Before it removes one, the page
     * is suspended and its content fragment is detached.
     */
    private val adapterCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentPreAdded(fragment: Fragment): FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
            if (fragment is UnitContainerFragment) {
                fragment.preloadPage()
            }
            return super.onFragmentPreAdded(fragment)
        }

        override fun onFragmentPreRemoved(fragment: Fragment): FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
            if (fragment is UnitContainerFragment) {
                fragment.apply {
                    suspendPage()
                    detachContentFragment()
                }
            }
            return super.onFragmentPreRemoved(fragment)
        }
    }

    /**
     * Receives a UnitRef each time a question is submitted. onViewCreated wraps each one in
     * Event.Completed and sends it through completeUnit.
     */
    val completeTriggerSubject = PublishSubject.create<SingleUnitViewModel.UnitRef>()
    /**
     * Each emission triggers a reload of the units using the current isRestored value.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    /**
     * An open feedback sheet is closed first, then an open question sheet. Each of these consumes
     * one press and returns false. Only when neither sheet is open does it detach content, upload
     * lesson time, call super and return true.
     */
    override fun handleBackPress(): Boolean = feedbackSheet?.let {
        it.tryDismiss()
        // Cleared here directly, while the question sheet is cleared through sheetDismissAction.
        feedbackSheet = null
        false
    } ?: questionSheet?.let {
        it.tryDismiss(onDismissed = sheetDismissAction)
        false
    } ?: true.also {
        detachContentFragment()

        findCurrentPage()?.apply {
            suspendPage()
            detachContentFragment()
        }

        // Looks up the unit that was opened and, unless the config is full screen, uploads its
        // lesson time. The empty subscribe only starts the upload.
        viewModel.apply {
            state.units.firstOrNull {
                it.id == state.openedUnitId
            }?.let { unit ->
                if (!config.isFullScreen()) {
                    repository.uploadLessonTime(unit.id, state.courseId)
                        .map { unit }
                        .toStream()
                        .subscribe { }
                }
            }
        }

        super.handleBackPress()
    }

    /**
     * The content fragment is looked up by tag in the activity's fragment manager, not in
     * childFragmentManager. Nothing happens when the fragment has no context or no fragment has
     * that tag.
     */
    fun detachContentFragment() {
        context?.let { context ->
            val fragmentManager = (context.findActivity() as? FragmentActivity)?.supportFragmentManager
            val contentFragment = fragmentManager?.findFragmentByTag("FragmentContentTag")

            contentFragment?.let { fragment ->
                val transaction = (context.findActivity() as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                transaction?.remove(fragment)
                transaction?.commit()
            }
        }
    }

    /**
     * Returns early when the stored state already matches, unless force is set. onResume forces it
     * because a rebuilt view has the default constraints while the state may still say full
     * screen.
     */
    private fun updateFullScreen(
        isFullScreen: Boolean,
        animate: Boolean,
        force: Boolean
    ) {

        if (viewModel.state.isFullScreen == isFullScreen && force.not()) return

        // Clones the current constraints and clears both toolbars' vertical anchors, so only the
        // connections made below apply.
        val set = ConstraintSet().apply {
            clone(binding.root)

            clear(binding.toolbarTop.id, ConstraintSet.TOP)
            clear(binding.toolbarTop.id, ConstraintSet.BOTTOM)

            clear(binding.toolbarBottom.id, ConstraintSet.BOTTOM)
            clear(binding.toolbarBottom.id, ConstraintSet.TOP)

            // In full screen both toolbars are moved just outside the screen edges
            if (isFullScreen) {
                connect(binding.toolbarTop.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(binding.toolbarBottom.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                // Outside full screen the toolbars are pinned to the parent's top and bottom
                // edges.
                connect(binding.toolbarTop.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(binding.toolbarBottom.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

        // beginDelayedTransition must come before applyTo so ChangeBounds can animate the
        // constraint change.
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds().apply {
                duration = resources.getInteger(R.integer.animation_duration).toLong()
            })
        }

        set.applyTo(binding.root)

        binding.buttonExitFullScreen.setVisibleAnimated(isFullScreen, true)

        // Stored last so the next call's early return compares against what is actually on screen.
        viewModel.state.isFullScreen = isFullScreen

    }

    /**
     * Looks up the selected unit through the adapter's weak view model reference. It returns null
     * if that reference is cleared or no unit has currentUnitId.
     */
    private val currentUnit: CourseUnit?
        get() {
            val pagerAdapter = adapter
            val currentUnitId = viewModel.state.currentUnitId

            return pagerAdapter.viewModelRef.get()?.state?.units?.firstOrNull { it.id == currentUnitId }
        }

    /**
     * A negative currentUnitId means no page is selected. Pages without a unit map to -1 and never
     * match.
     */
    fun findCurrentPage(): UnitContainerFragment? {

        if (viewModel.state.currentUnitId < 0) return null

        for (fragment in childFragmentManager.fragments) {
            val page = fragment as? UnitContainerFragment
            val id = page?.viewModel?.state?.unit?.id ?: -1
            if (id > -1 && id == viewModel.state.currentUnitId) {
                return page
            }
        }
        return null
    }

    private fun findContentFragment(context: Context): ContentFragment? {
        return (context.findActivity() as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("FragmentContentTag") as? ContentFragment
    }

    /**
     * On one of the last two pages the screen is left through handleBackPress; otherwise the pager
     * moves forward. With 5 items, index 4 leaves the screen and index 3 moves to 4. Any exception
     * is swallowed and null is returned.
     */
    fun goToNextUnit(): Unit? = runCatching<Unit> {
        hideKeyboard()
        // Re-enables the bottom bar button that onQuestionCompleted blocked.
        bottomBar?.setButtonClickable(true)
        val currentItem = binding.viewPagerUnit.currentItem
        if (currentItem > adapter.itemCount - 2) {
            handleBackPress()
        } else {
            detachContentFragment()
            binding.viewPagerUnit.setCurrentItem(binding.viewPagerUnit.currentItem + 1, true)
        }
    }.getOrNull()

    /**
     * The feedback text is cached per unit. It is recomputed from the first content item's
     * descriptionText when it is blank or belongs to another unit, for example when feedbackUnitId
     * is 7 and the current unit is 8. No sheet is created if the text is still blank.
     */
    private fun showFeedbackSheet(state: BottomSheet.SheetState?) {
        val context = context ?: return

        val currentUnit = currentUnit ?: return

        if (viewModel.state.feedbackText.isBlank() || viewModel.state.feedbackUnitId != currentUnit.id) {
            val item = currentUnit.contentItems?.firstOrNull() ?: return
            viewModel.state.feedbackText = item.descriptionText ?: ""

            viewModel.state.feedbackUnitId = currentUnit.id

            if (viewModel.state.feedbackText.isBlank()) return
        }

        feedbackSheet = sheetFactory.create(
            content = HtmlSheetContent(
                content = viewModel.state.feedbackText,
                context = context
            ),
            header = SheetHeaderText(
                text = getString(R.string.unit_question_feedback_title),
                context = context,
                showDivider = true,
                resId = R.drawable.ic_feedback_again
            ),
            container = binding.sheetFeedback,
            state = state,
            attachToContainer = true
        )
    }

    /**
     * The sheet builds its question fragment lazily from the current unit's first content item. It
     * yields no fragment if this fragment is gone or the unit has no item. Submitting the question
     * sends a UnitRef to completeTriggerSubject.
     */
    fun showQuestionSheet(state: BottomSheet.SheetState?) {
        val context = context ?: return

        val reference = WeakReference(this)

        questionSheet = sheetFactory.create(
            content = FragmentSheetContent(context) {
                val fragment = reference.get()
                val item = fragment?.currentUnit?.contentItems?.firstOrNull()
                if (fragment != null && item != null) {
                    val content = fragment.contentFragmentFactory.create(item, false, false, null)
                    (content as? BaseFragment)?.isNested = true
                    val contentRef = WeakReference(content)
                    val fragmentRef = WeakReference(this@UnitFragment)
                    content.setOnCompleteListener { trigger ->
                        if (contentRef.get() != null) {
                            fragmentRef.get()?.completeTriggerSubject?.onNext(trigger)
                        }
                    }
                    content as Fragment
                } else {
                    null
                }
            },
            header = QuestionHeader(context, sheetDismissAction),
            footer = null,
            background = AppCompatResources.getDrawable(context, R.drawable.bg_question_sheet),
            cornerRadius = 0f,
            maxHeight = -1f,
            container = binding.sheetQuestion,
            state = state,
            isDismissible = true,
            isDraggable = true,
            behavior = SheetBehavior(isHideable = false, isFitToContents = false),
            attachToContainer = true
        )

        // Re-attach to a content fragment that is already shown
        this.context?.let { findContentFragment(it) }?.let { content ->
            val contentRef = WeakReference(content)
            val fragmentRef = WeakReference(this)
            content.setOnCompleteListener { trigger ->
                if (contentRef.get() != null) {
                    fragmentRef.get()?.completeTriggerSubject?.onNext(trigger)
                }
            }
        }
    }

    private fun onQuestionCompleted(result: SingleUnitViewModel.UnitSelection) {
        // Closes the question sheet, and blocks the bottom bar button until goToNextUnit
        // re-enables it.
        questionSheet?.tryDismiss(onDismissed = sheetDismissAction)
        bottomBar?.setButtonClickable(false)
        isRestored = result.isSelected
        // Starts a reload of the units, with isRestored now set from the result.
        refreshSubject.onNext(Unit)
    }

    /**
     * Turns off the keep-screen-on window flag, when the host is MainActivity, as the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        (activity as? MainActivity)?.setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, false)

        super.onDestroy()
    }

    /**
     * The neighbour loads are disposed before super. The pager adapter is cleared afterwards
     * inside runCatching, so a failure there is ignored.
     */
    override fun onDestroyView() {
        previousLoad?.dispose()
        nextLoad?.dispose()

        super.onDestroyView()

        kotlin.runCatching {
            view?.findViewById<ViewPager2>(R.id.view_pager_unit)?.adapter = null
        }
        bottomBar = null
    }

    override fun onPause() {
        // Sheet states are saved while the sheets still exist; onResume reopens only those saved
        // as visible.
        viewModel.state.questionSheetState = questionSheet?.currentState
        viewModel.state.feedbackSheetState = feedbackSheet?.currentState

        super.onPause()

        // While paused, page changes and adapter transactions no longer reach this fragment.
        binding.viewPagerUnit.unregisterOnPageChangeCallback(pageChangeListener)
        adapter.unregisterFragmentTransactionCallback(adapterCallback)
    }

    override fun onResume() {
        super.onResume()

        // Shows the loading state until loadingStream emits.
        sheetvisibility.setLoading(loading = true)

        bottomBar?.currentUnit = currentUnit

        binding.viewPagerUnit.registerOnPageChangeCallback(pageChangeListener)
        adapter.registerFragmentTransactionCallback(adapterCallback)

        // A result that arrived while paused is applied only if the current unit is a question and
        // has the result's id. The saved question sheet state is then dropped so the answered
        // sheet does not reopen.
        if (currentUnit?.policyValue == InteractionType.question) {
            viewModel.state.pendingResult?.let { (unitId, selection) ->
                (currentUnit?.takeIf { it.id == unitId })?.let {
                    viewModel.state.pendingResult = null
                    onQuestionCompleted(selection)
                    viewModel.state.questionSheetState = null
                }
            }
        }

        // Each saved sheet state is cleared after use, so a later resume reopens the sheet only if
        // it was saved again.
        viewModel.state.questionSheetState?.also {
            if (it.visibility) {
                showQuestionSheet(it)
                viewModel.state.questionSheetState = null
            }
        }

        viewModel.state.feedbackSheetState?.also {
            if (it.visibility) {
                showFeedbackSheet(it)
                viewModel.state.feedbackSheetState = null
            }
        }

        updateFullScreen(viewModel.state.isFullScreen, false, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CoursePagerAdapter(this, viewModel)

        binding.toolbarTop.rightButton.visibility = View.GONE

        // Swiping is disabled; pages change only through the buttons and setCurrentItem.
        binding.viewPagerUnit.isUserInputEnabled = false

        binding.buttonPrevious.isEnabled = false
        binding.buttonNext.isEnabled = false

        bottomBar = UnitBottomBar(this, binding, QuestionEventHandler(WeakReference(this)))

        binding.toolbarTop.leftButton.setOnClickListener {
            handleBackPress()
        }

        binding.buttonPrevious.setOnClickListener {
            detachContentFragment()
            binding.viewPagerUnit.setCurrentItem(binding.viewPagerUnit.currentItem - 1, true)
        }

        binding.buttonNext.setOnClickListener {
            goToNextUnit()
        }

        binding.toolbarTop.rightButton.setOnClickListener {
            showFeedbackSheet(null)
        }

        binding.buttonExitFullScreen.setOnClickListener {
            updateFullScreen(false, true, false)
        }

        // On each refresh, emits the current isRestored value, with false as the default.
        val restoredStream = refreshSubject.map { isRestored }.asStreamWithDefault(false)
        val completeStream = completeTriggerSubject.asStream { Event.Completed(it) }

        val viewModel = viewModel
        viewModel.repository.reset()

        // switchMap drops an unfinished load when a newer refresh arrives.
        val unitsStream = restoredStream.switchMap { viewModel.loadUnits(it) }
        val positionStream = unitsStream.map { viewModel.findStartPosition(it) }
            .filter { it != null }
            .map { it!! }
        val progressStream = unitsStream.map { viewModel.toProgress(it) }
            .filter { viewModel.isProgressVisible(it) }
        val fullScreenStream = viewModel.fullScreenController.changes.flatMap { viewModel.resolveFullScreen(it) }
        // concatMap handles completions one at a time, in the order they were submitted.
        val completionStream = completeStream.concatMap { viewModel.completeUnit(it.trigger.unitId).toStream() }
            .flatMap { viewModel.storeResult(it) }
        val loadingStream = Stream.combineLatest(
            viewModel.progressState.asStreamOf { it.isLoading },
            viewModel.unitStatusChanges.map { it.isSyncing }.asStream { it }
        ).flatMap { viewModel.resolveLoading(it) }

        // Each new start position is paired with the latest units. The adapter is reattached with
        // the current course, and the pager jumps there without animation.
        positionStream.withLatestFrom(unitsStream) { position, _ -> position }
            .subscribe { position ->
                adapter.course = viewModel.course
                binding.viewPagerUnit.adapter = adapter
                binding.viewPagerUnit.setCurrentItem(position, false)
            }
            .addTo(disposables)

        progressStream.subscribe { binding.progressCountDown.progress = it }
            .addTo(disposables)

        val fragmentRef = WeakReference(this)
        completionStream.subscribe { result ->
            if (fragmentRef.get() != null) {
                onQuestionCompleted(result)
            }
        }.addTo(disposables)

        fullScreenStream.subscribe { updateFullScreen(it, true, false) }
            .addTo(disposables)

        loadingStream.subscribe { sheetvisibility.setLoading(loading = it) }
            .addTo(disposables)

        // Starts the first load. It must come after the subscriptions because a PublishSubject
        // does not replay to later subscribers.
        refreshSubject.onNext(Unit)
    }

    /** The question's submit completes the current unit with the answers given. */
    private fun Fragment.setOnCompleteListener(listener: (SingleUnitViewModel.UnitRef) -> Unit) {
        // Only ContentFragment instances get a listener. The UnitRef reads currentUnitId when the
        // question is submitted, not when the listener is set.
        val question = this as? ContentFragment ?: return
        question.setOnSubmitListener {
            listener(SingleUnitViewModel.UnitRef(this@UnitFragment.viewModel.state.currentUnitId, question.answerState.question, false))
        }
    }

    /**
     * Completed wraps each UnitRef emitted on completeTriggerSubject before it goes to
     * completeUnit.
     */
    sealed class Event {

        class UnitLoaded(val unit: app.lms.model.Lesson) : Event()

        object Loading : Event()

        class Completed(val trigger: SingleUnitViewModel.UnitRef) : Event()

        object Ready : Event()

        /** The question sheet was closed without an answer. */
        object Dismissed : Event()
    }

    companion object
}
