/*
 * Shows a course's units inside a CourseDetailsFragment parent and passes refresh, open-unit and
 * clear-content requests up to that parent as reactive streams. The parent supplies the view model
 * and, through deferUntilBound, state snapshots; each snapshot refills the adapter and recomputes
 * the download bar at the bottom. The bottom bar, download-all and download-progress containers
 * are shown or hidden by moving their constraints, and two flags track which download container is
 * up so that only one shows at a time. viewModel is set only in onViewCreated when the parent is a
 * CourseDetailsFragment, and the pause, resume and download code reads it afterwards.
 */
package app.courseunit

import android.os.Bundle
import app.lms.model.AttemptStatus
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseUnitListBinding
import com.ixnolor.android.core.application.util.LinearLayoutManagerWithoutPredictiveAnimations
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.common.BottomSheet
import domain.NetworkStatusMonitor as ConnectivityProvider
import coursedetails.AbstractCourseFragment
import app.coursedetails.CourseDetailsFragment
import app.decoration.UnitDividerDecoration
import download.DownloadState
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import attempt.AttemptState as IltSessionsData
import app.courseunit.AssignmentViewModel as IltSessionViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.sheet.content.IosMenuSheetContent
import state.BottomBarState
import hi.SharedSource as Stream
import stream.toStream
import app.util3.runOnMainThread

/**
 * Course unit list view.
 */
class CourseUnitListFragment : AbstractCourseFragment(R.layout.fragment_course_unit_list) {
    // region View Binding
    private val binding by viewBinding(FragmentCourseUnitListBinding::bind)
    override val recyclerView get() = binding.recyclerViewUnits
    override val swipeRefreshLayout get() = binding.swipeRefreshLayout
    // endregion

    // region Dependencies
    private val connectivity by inject<ConnectivityProvider>()
    /**
     * Created per fragment; setBottomBarVisible reads its isEnabled flag to decide whether a show
     * request needs any movement.
     */
    private val bottomBarState = BottomBarState()
    /**
     * Built once per fragment instance on first use, so the same adapter is attached again to each
     * new RecyclerView after the view is recreated.
     */
    private val adapter: UnitsAdapter by lazy {
        UnitsAdapter(this, disposables)
    }
    /**
     * Item decoration built on first access from the adapter and the root view that exists at that
     * moment; onResume attaches it.
     */
    private val scrollListener: UnitDividerDecoration by lazy {
        UnitDividerDecoration(adapter, binding.root)
    }
    // endregion

    // region View Model
    private lateinit var viewModel: IltSessionViewModel
    // endregion

    // region State
    private var units: List<IltSessionsData>? = null

    // Misc UI
    private var firstResume = true
    /**
     * Latest download state from the parent's snapshots; while it is Downloading,
     * setDownloadAllVisible only hides the progress container.
     */
    private var downloadState: DownloadState = DownloadState.Idle
    private var downloadRequested = false
    /**
     * These two flags mirror which download container is currently moved into view, and the
     * setters return early when asked for the state they already hold.
     */
    private var downloadAllShown = false
    private var downloadProgressShown = false
    private var layoutListenerAdded = false
    // endregion

    private val unitSubject = PublishSubject.create<IltSessionViewModel.UnitItemAndIndex>()
    /**
     * Read-only view of unitSubject, which emits a unit only after the user confirms Clear content
     * and the sheet has finished dismissing.
     */
    private val clearUnitConfirmationObservable = unitSubject.hide()
    private val sheetFactory by inject<BottomSheet.Factory>()
    /**
     * Unit the open sheet belongs to, kept so onPause can save it with the sheet's visibility and
     * scroll.
     */
    private var selectedUnit: IltSessionViewModel.UnitItemAndIndex? = null
    private var clearContentSheet: BottomSheet? = null
    /**
     * Emits to ask the parent for a load; onViewCreated sends one right after subscribing.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    // region Outputs
    override fun handleBackPress(): Boolean {
        // An open sheet consumes the press by being dismissed, and false is returned; otherwise
        // the parent decides, with the base class as fallback when there is no
        // CourseDetailsFragment parent.
        return when (clearContentSheet?.isShowing == true) {
            true -> false.also {
                clearContentSheet?.tryDismiss()
            }
            else -> (parentFragment as? CourseDetailsFragment)?.handleBackPress()
                ?: super.handleBackPress()
        }
    }
    // endregion

    // region Lifecycle

    override fun onPause() {
        // Saved only when the sheet reports a state and a unit is selected; otherwise null is
        // stored, so a stale sheet is not restored.
        viewModel.sessions.pendingSheet = clearContentSheet?.currentState?.let { state ->
            selectedUnit?.let { ClearContentSheetState(state.visibility, state.scrollY, it) }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reopens the sheet only if it was visible at pause, then clears the saved state so later
        // resumes do not show it again.
        viewModel.sessions.pendingSheet?.takeIf { it.isShowing }?.run {
            showClearContentSheet(this)
            viewModel.sessions.pendingSheet = null
        }

        // Any exception from adding the decoration is ignored. It is removed first, so each resume
        // leaves it on the list once.
        runCatching {
            binding.recyclerViewUnits.removeItemDecoration(scrollListener)
            binding.recyclerViewUnits.addItemDecoration(scrollListener)
        }

        // firstResume turns false only after the resume button is used, so until then this asks to
        // hide the bar; the download bar is recomputed once the animation ends.
        setBottomBarVisible(!firstResume, true) {
            updateDownloadAllState()
        }
    }

    /**
     * Hands the parent an empty block under the same "UNIT_LIST" key that onViewCreated uses.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (parentFragment as? CourseDetailsFragment)?.deferUntilBound("UNIT_LIST") {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset because a new view has been inflated; otherwise the equality checks in the two
        // download setters could skip the first move on it.
        downloadProgressShown = false
        downloadAllShown = false

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManagerWithoutPredictiveAnimations(requireContext())

        (parentFragment as? CourseDetailsFragment)?.let { parent ->
            viewModel = parent.getViewModel()

            // Both triggers ask the parent to refresh, with showLoading true only before any units
            // have arrived; for example, the first load with units null passes true, and a pull
            // after data has loaded passes false.
            Stream.merge(
                listOf(
                    refreshSubject.toStream().map { units == null },
                    binding.swipeRefreshLayout.refreshes().map { units == null }.toStream(),
                ),
            )
                .subscribeNext { showLoading -> parent.refreshUnits(showLoading) }
                .addTo(disposables)

            // Adapter taps are ignored while a pull refresh is running. The resume button opens
            // the first unit that is neither marked completed nor has status completed; if none
            // matches, nothing is emitted and firstResume keeps its value.
            Stream.merge(
                adapter.unitsRelay.hide().toStream()
                    .filter { !binding.swipeRefreshLayout.isRefreshing }
                    .map { (unit, _) -> unit },
                binding.buttonResume.clicks()
                    .map { listOfNotNull(units?.firstOrNull { !it.completed && it.status != AttemptStatus.completed }) }
                    .filter { it.isNotEmpty() }
                    .map { it.first() }
                    .doOnNext { firstResume = false }
                    .toStream(),
            )
                .subscribeNext { unit -> parent.openUnit(unit) }
                .addTo(disposables)

            // Confirmed clear-content requests go to the parent, which does the clearing.
            clearUnitConfirmationObservable.toStream()
                .subscribeNext { parent.clearUnitContent(it) }
                .addTo(disposables)

            // Snapshots are handled on the main thread: units and download state are stored first,
            // because updateDownloadAllState reads them right after the adapter is refilled with
            // the current unit id.
            parent.deferUntilBound("UNIT_LIST") { output ->
                output.snapshots.observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
                    units = state.units
                    downloadState = state.downloadState
                    adapter.setUnits(state.units, state.course.currentUnitId, true)
                    updateDownloadAllState()
                }.addTo(disposables)
                // A pull's spinner stops once the load is done, or has failed.
                output.refreshing.filter { !it }.subscribe { binding.swipeRefreshLayout.isRefreshing = false }.addTo(disposables)
            }
        }

        // Called after the parent streams are subscribed and before the first load is requested.
        onViewCreatedListener?.invoke(this)

        // Trigger load
        refreshSubject.onNext(Unit)

        (parentFragment as? CourseDetailsFragment)?.let { parent ->
            binding.containerDownloadAll.setOnClickListener { parent.downloadAll(units.orEmpty()) }
        }

        // Each unit from the adapter's flow opens a fresh Clear content sheet for it, with default
        // visibility and scroll.
        adapter.unitsFlow.toStream()
            .subscribeNext {
                showClearContentSheet(ClearContentSheetState(unitItemAndIndex = it))
            }
            .addTo(disposables)
    }
    // endregion

    private fun animateContainer(
        viewToChange: View,
        isVisible: Boolean,
        animated: Boolean,
        belowViewId: Int,
        then: (() -> Unit)?,
    ) {
        // Starts from the root's current constraints, so only the target view's vertical anchoring
        // changes.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        constraintSet.clear(viewToChange.id, ConstraintSet.TOP)
        constraintSet.clear(viewToChange.id, ConstraintSet.BOTTOM)

        when (isVisible) {
            // Hide the view by putting its top on the anchor's edge.
            false ->
                constraintSet.connect(
                    viewToChange.id, ConstraintSet.TOP,
                    belowViewId, when (belowViewId) {
                        // The parent is anchored by its bottom edge and any sibling by its top;
                        // hiding against the parent puts the view's top at the screen bottom, just
                        // out of sight.
                        ConstraintSet.PARENT_ID -> ConstraintSet.BOTTOM
                        else -> ConstraintSet.TOP
                    },
                )
            // Show the view by putting its bottom on the anchor's edge.
            else ->
                constraintSet.connect(
                    viewToChange.id, ConstraintSet.BOTTOM,
                    belowViewId, when (belowViewId) {
                        ConstraintSet.PARENT_ID -> ConstraintSet.BOTTOM
                        else -> ConstraintSet.TOP
                    },
                )
        }

        when (animated) {
            true -> binding.root.let { parent ->
                val transition: Transition = androidx.transition.ChangeBounds()
                transition.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                transition.setDuration(resources.getInteger(R.integer.animation_duration).toLong())
                transition.addListener(object : androidx.transition.TransitionListenerAdapter() { override fun onTransitionEnd(transition: Transition) { then?.invoke() } })

                // beginDelayedTransition must run before applyTo so that ChangeBounds captures the
                // old bounds and animates to the new ones.
                TransitionManager.beginDelayedTransition(parent, transition)
            }

            false -> Unit
        }

        constraintSet.applyTo(binding.root)

        // Without animation there is no transition listener to run the callback.
        if (!animated) {
            then?.invoke()
        }

        when (layoutListenerAdded) {
            false -> {
                layoutListenerAdded = true

            }
            else -> Unit
        }
    }

    /**
     * Returns true only when the position exists and its unit is not completed. The old late value
     * is kept in previousLate, late is set to the selection, and only that row is redrawn;
     * position 5 in a three-item list returns false.
     */
    fun setUnitSelected(
        selected: Boolean,
        position: Int,
    ): Boolean =
        adapter.units.getOrNull(position)?.takeIf { !it.completed }?.also {
            it.previousLate = it.late
            it.setLate(selected)
            adapter.notifyItemRangeChanged(position, 1, null)
        } != null

    private fun setBottomBarVisible(
        isVisible: Boolean,
        animated: Boolean,
        then: (() -> Unit)?,
    ) {
        // A show request while the bar state is enabled only runs the callback, with no constraint
        // change; every other case moves the bar against the parent's bottom.
        when (isVisible && bottomBarState.isEnabled) {
            true -> then?.invoke()

            else -> {
                animateContainer(binding.containerBottomBar, isVisible, animated, ConstraintSet.PARENT_ID, then)
            }
        }
    }

    /**
     * selectedUnit is updated before the context check, so it changes even when the fragment is
     * detached and no sheet is built.
     */
    private fun showClearContentSheet(parent: ClearContentSheetState?) {
        selectedUnit = parent?.unitItemAndIndex

        val factory = sheetFactory
        val context = context ?: return

        // Two buttons: Clear content dismisses and emits the unit once dismissal ends, and Cancel
        // only dismisses. The passed state restores visibility and scroll after a resume.
        clearContentSheet = factory.create(
            IosMenuSheetContent(
                context = context,
                items = listOf(
                    IosMenuSheetContent.MenuButtonGroup(
                        IosMenuSheetContent.MenuButton(
                            title = getString(R.string.clear_content),
                            isRed = true,
                            onClick = {
                                clearContentSheet?.tryDismiss(onDismissed = {
                                    parent?.let { unitSubject.onNext(it.unitItemAndIndex) }
                                })
                            },
                        ),
                        IosMenuSheetContent.MenuButton(
                            title = getString(R.string.dialog_action_cancel),
                            isBold = true,
                            onClick = {
                                clearContentSheet?.tryDismiss()
                            },
                        ),
                    ),
                ),
            ),
            header = null,
            background = ContextCompat.getDrawable(binding.root.context, android.R.color.transparent),
            cornerRadius = 0f,
            state = parent,
        )
    }

    // region Downloads
    private fun updateDownloadAllState() {
        // Counts graded, uncompleted units; each late one adds its remaining fraction and each
        // downloaded one adds to downloadedCount. For example, two such units, one late at
        // progress 40 and one downloaded, give unitCount 2, progress 0.6 and downloadedCount 1.
        val parent = parentFragment as? CourseDetailsFragment ?: return

        var unitCount = 0
        var progress = 0F
        var downloadedCount = 0

        for (unit in units ?: emptyList()) {
            if (unit.graded && !unit.completed) {
                unitCount++

                if (unit.late) {
                    progress += 1F - (unit.result?.status()?.progress ?: 0) / 100F
                }

                if (unit.isDownloaded == true) {
                    downloadedCount++
                }
            }
        }

        // The parent is told that content exists whenever any remaining late progress or any
        // download was counted.
        parent.hasDownloadedContent = progress > 0F || downloadedCount > 0

        runOnMainThread {
            // Passes unitCount, the summed remaining progress and the downloaded count as
            // pageCount, position and offsetPx; not once the list's view is gone.
            if (view != null) onPageScrolled(unitCount, progress, downloadedCount)
        }
    }

    /** Ends the choice of units to download: shows or hides the download-all control. */
    fun finishDownloadSelection(isVisible: Boolean, animated: Boolean, then: (() -> Unit)? = null) = setDownloadAllVisible(isVisible, animated, then)

    /**
     * The flag is set before any nested call, so the mutual calls with setDownloadProgressVisible
     * stop: a hide request never calls back into the other setter.
     */
    private fun setDownloadAllVisible(isVisible: Boolean, animated: Boolean, then: (() -> Unit)? = null) {
        if (downloadState is DownloadState.Downloading) {
            return setDownloadProgressVisible(false, animated = false)
        }

        if (downloadAllShown == isVisible) {
            return
        }

        downloadAllShown = isVisible

        val onFinished = {
            animateContainer(binding.containerDownloadAll, isVisible, animated, binding.containerBottomBar.id, then)
        }

        // The progress container is hidden without animation before this one shows, so both never
        // show at once.
        if (isVisible && downloadProgressShown) {
            setDownloadProgressVisible(false, animated = false, onFinished)
        } else {
            onFinished()
        }
    }

    /**
     * Mirror of setDownloadAllVisible: showing progress first hides the download-all container
     * without animation, then moves this container above the bottom bar.
     */
    private fun setDownloadProgressVisible(isVisible: Boolean, animated: Boolean, then: (() -> Unit)? = null) {
        if (downloadProgressShown == isVisible) {
            return
        }

        downloadProgressShown = isVisible

        val onFinished = {
            animateContainer(binding.containerDownloadProgress, isVisible, animated, binding.containerBottomBar.id, then)
        }

        if (isVisible && downloadAllShown) {
            setDownloadAllVisible(false, animated = false, onFinished)
        } else {
            onFinished()
        }
    }

    /**
     * No-op, so the base class's padding logic is not applied to this list.
     */
    override fun applyPadding(view: View, toggle: View?) = Unit

    // Shows the download progress while a download is partly done, otherwise the download all button when it applies.
    private fun onPageScrolled(pageCount: Int, position: Float, offsetPx: Int) {
        // With unitCount 2 and summed progress 0.6, remaining is 1.4 and pageProgress is 0.7, so
        // the bar shows 70; a count of 0 gives 0 instead of dividing by zero.
        val remaining = pageCount.toFloat() - position
        val pageProgress = when (pageCount > 0) {
            true -> remaining / pageCount
            else -> 0F
        }

        when {
            // Partial progress lies strictly between 0 and the unit count, so the progress
            // container takes the place of the download-all button.
            position > 0f && position < pageCount -> {
                // Marked incomplete so that the next branch can offer the download-all button once
                // the partial progress is gone.
                viewModel.sessions.isComplete = false

                setDownloadProgressVisible(pageProgress < 100f, true)

                setDownloadAllVisible(false, true)

                binding.progressDownload.progress = (pageProgress * 100).toInt()
            }
            // Offers download-all only while no pull refresh is running and fewer units are
            // downloaded than counted; for example, 1 of 3 shows it, while 3 of 3 or a count of 0
            // falls to the hiding branch.
            !viewModel.sessions.isComplete && !binding.swipeRefreshLayout.isRefreshing && offsetPx < pageCount -> {
                setDownloadProgressVisible(false, true)
                setDownloadAllVisible(true, true)
            }
            else -> {
                setDownloadAllVisible(false, true)
                setDownloadProgressVisible(false, true)
            }
        }
    }
    // endregion

    data class ClearContentSheetState(
        val isShowing: Boolean = false,
        val scrollPosition: Int = 0,
        val unitItemAndIndex: IltSessionViewModel.UnitItemAndIndex,
    ) : BottomSheet.SheetState(isShowing, scrollPosition)
}
