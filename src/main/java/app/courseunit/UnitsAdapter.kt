/*
 * RecyclerView adapter that shows course units as two row kinds: rows whose completed flag is true
 * become section dividers, and all others become unit rows. setUnits computes a DiffUtil diff and
 * a position-to-divider map on a background coroutine, then swaps the list and dispatches the diff
 * on the main thread; while a diff is running, only the newest list is kept in the queue. Each
 * unit row subscribes to its row's result observable, keeps the Disposable on its holder and in
 * the shared CompositeDisposable, and draws progress, icons, title colour and subtitle from its
 * AttemptState. A click emits SessionSelected on unitsRelay and a long click emits ItemSelected on
 * unitsSubject, and both require clickable.
 */
package app.courseunit

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.application.R
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.rx.schedulers.SchedulerProvider
import com.ixnolor.android.application.databinding.ItemUnitBinding
import ui.binding.SectionDividerBinding as ItemUnitDividerBinding
import app.ui.common.FeatureFlags
import attempt.AttemptState
import ui.adapters.BaseAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import progress.ProgressTypes
import app.courseunit.AssignmentViewModel as IltSessionViewModel
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject

class UnitsAdapter(
    fragment: Fragment,
    compositeDisposable: CompositeDisposable
) : BaseAdapter<RecyclerView.ViewHolder>(fragment), KoinComponent {

    /**
     * Id of the row that shows the last-viewed indicator; setUnits updates it at once, even when
     * the list itself is only queued.
     */
    private var selectedUnitId: Int? = null
    /**
     * Coroutine computing the current diff; while it is unfinished, setUnits only queues its list.
     */
    private var setUnitsJob: Job? = null
    /**
     * Latest list queued while a diff runs; a newer call overwrites it, so only the last queued
     * list is applied.
     */
    private var pendingUnits: List<AttemptState>? = null

    /**
     * Container owned by the caller; each unit row's result subscription is added here and removed
     * again when the row rebinds to a new subscription.
     */
    private val disposables: CompositeDisposable = compositeDisposable
    private val apiClient: SchedulerProvider by inject()
    private val downloadSettings: FeatureFlags by inject()
    /**
     * Background scope for diff calculation; the part that touches the adapter runs through
     * withContext(Dispatchers.Main).
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    var units: List<AttemptState> = emptyList()
    /**
     * Maps each position of the last computed list to the nearest divider row at or before it, or
     * to null before the first divider.
     */
    var unitIndexMap: Map<Int, AttemptState?> = emptyMap()

    /**
     * Receives SessionSelected when a clickable unit row is clicked.
     */
    val unitsRelay : PublishSubject<IltSessionViewModel.IltSessionsData> = PublishSubject.create()
    /**
     * Receives ItemSelected on a long click and is exposed read-only through unitsFlow.
     */
    val unitsSubject = PublishSubject.create<IltSessionViewModel.IltSessionsData>()
    val unitsFlow: Observable<IltSessionViewModel.IltSessionsData> = unitsSubject.hide()

    var clickable: Boolean = true

    /**
     * State restoration stays blocked until setUnits has dispatched a list and set ALLOW, so a
     * saved scroll position is not applied to an empty adapter; stable ids come from getItemId.
     */
    init {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        setHasStableIds(true)
    }

    override fun getItemCount() = units.size

    /**
     * itemId serves as the stable id, so it needs to be unique within the list; a position outside
     * the list gives -1.
     */
    override fun getItemId(position: Int): Long {
        return units.getOrNull(position)?.itemId?.toLong() ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        val row = units.getOrNull(position)
        // onBindViewHolder casts the holder by this same completed flag, so the two checks have to
        // agree.
        return if (row?.completed == true) ViewType.SECTION.ordinal else ViewType.UNIT.ordinal
    }

    // Groups unit types for the content comparison of the diff
    private fun typeCategory(type: ContentType): Int = when (type) {
        ContentType.test, ContentType.survey, ContentType.assignment -> 0
        // Only equality between categories is compared, so this drawable id acts just as one more
        // category value, distinct from 0, 1 and 2.
        ContentType.video, ContentType.audio, ContentType.audio_legacy,
        ContentType.youtube, ContentType.vimeo -> R.drawable.ic_unit_multimedia
        ContentType.scorm -> 1
        ContentType.unknown, ContentType.webpage, ContentType.iframe,
        ContentType.iframe_online_only, ContentType.document, ContentType.unit,
        ContentType.wistia, ContentType.instructor, ContentType.tincan,
        ContentType.slideshare, ContentType.prezi, ContentType.google_doc,
        ContentType.image, ContentType.h5p -> 2
    }

    /**
     * Collapses statuses for the diff: failed gives 2, completed gives 1 and every other status
     * gives 0, so a change from not_attempted to pending is not a content change.
     */
    private fun statusCode(status: AttemptStatus): Int = when (status) {
        AttemptStatus.failed -> 2
        AttemptStatus.completed -> 1
        AttemptStatus.unknown, AttemptStatus.incomplete,
        AttemptStatus.not_attempted, AttemptStatus.pending -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the current list bind nothing.
        val row = units.getOrNull(position) ?: return

        if (row.completed) {
            val dividerViewHolder = holder as DividerViewHolder
            dividerViewHolder.binding.textTitle.text = row.name
            dividerViewHolder.binding.textTitle.visibility =
                if (row.name.isNotEmpty()) View.VISIBLE else View.GONE

            // The first divider sits flush at the top with its line hidden. Later dividers get
            // back the margin recorded at creation, which a recycled holder needs after it was
            // zeroed at position 0.
            if (position == 0) {
                val params = dividerViewHolder.binding.root.layoutParams
                        as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                dividerViewHolder.binding.root.layoutParams = params
                dividerViewHolder.binding.sectionDivider.visibility = View.GONE
            } else {
                val params = dividerViewHolder.binding.root.layoutParams
                        as ViewGroup.MarginLayoutParams
                params.topMargin = dividerViewHolder.defaultTopMargin
                dividerViewHolder.binding.root.layoutParams = params
                dividerViewHolder.binding.sectionDivider.visibility = if (!canDownloadOffline()) View.VISIBLE else View.GONE
            }
        } else {
            val unitViewHolder = holder as UnitViewHolder
            // Only the row whose itemId equals selectedUnitId shows the last-viewed indicator, and
            // a null selection marks no row.
            val isLastProgress = selectedUnitId != null && row.itemId == selectedUnitId
            val isClickable = clickable

            // A new subscription is made only when the holder has none, its old one is disposed,
            // or the holder now shows a different itemId; rebinding the same row keeps the running
            // subscription.
            val needsRebind = when {
                unitViewHolder.pendingDisposable == null -> true
                unitViewHolder.pendingDisposable!!.isDisposed -> true
                row.itemId != unitViewHolder.boundId -> true
                else -> false
            }
            if (needsRebind) {
                // The old subscription is removed from the shared container and disposed before it
                // is replaced, so the container does not grow with each rebind.
                unitViewHolder.pendingDisposable?.let { disposables.remove(it) }
                unitViewHolder.pendingDisposable?.dispose()
                // A row without a result leaves pendingDisposable null, so the next bind tries
                // again. Emissions arrive on the main scheduler and go to UnitConsumer with the
                // position as it was at bind time; errors go to RxJava's default error consumer.
                unitViewHolder.pendingDisposable = row.result?.observe()
                    ?.observeOn(apiClient.main())
                    ?.subscribe(
                        UnitConsumer(unitViewHolder, row, position, isLastProgress),
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION
                    )
                unitViewHolder.pendingDisposable?.let { disposables.add(it) }
                unitViewHolder.boundId = row.itemId
            }

            // Visual state is redrawn on every bind, even when the subscription is kept.
            unitViewHolder.bindUnit(row, isLastProgress)

            unitViewHolder.binding.root.apply {
                // A non-clickable row is disabled, and its long-click listener returns false so
                // the event is not consumed.
                this.isClickable = isClickable
                this.isEnabled = isClickable
                if (isClickable) {
                    setOnClickListener {
                        unitsRelay.onNext(
                            IltSessionViewModel.IltSessionsData.Data.SessionSelected(row, position)
                        )
                    }
                }
                setOnLongClickListener {
                    if (isClickable) {
                        unitsSubject.onNext(
                            IltSessionViewModel.IltSessionsData.Data.ItemSelected(row, position)
                        )
                        // Returning true consumes the long click, so no ordinary click follows it.
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Divider rows use the generated binding, while unit rows are bound by hand below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.SECTION.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unit_divider, parent, false)
            val binding = ItemUnitDividerBinding.bind(view)
            return DividerViewHolder(view, binding)
        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unit, parent, false)
        // The first view that cannot be found is reported in the exception
        var missingId = R.id.image_available_offline
        val id = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (id != null) {
            missingId = R.id.image_loading
            val id1 = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (id1 != null) {
                missingId = R.id.image_unit_type
                val id2 = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (id2 != null) {
                    missingId = R.id.last_viewed_indicator
                    val id3 = ViewBindings.findChildViewById<View>(view, missingId)
                    if (id3 != null) {
                        missingId = R.id.progress_bar
                        val id4 = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                        if (id4 != null) {
                            missingId = R.id.section_divider
                            val id5 = ViewBindings.findChildViewById<View>(view, missingId)
                            if (id5 != null) {
                                missingId = R.id.text_subtitle
                                val id6 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (id6 != null) {
                                    missingId = R.id.text_title
                                    val id7 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (id7 != null) {
                                        // All eight child views were found; the cast requires the
                                        // inflated root to be a ConstraintLayout.
                                        val binding = ItemUnitBinding(
                                            view as ConstraintLayout, id, id1, id2, id3, id4, id5, id6, id7
                                        )
                                        return UnitViewHolder(view, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id looked up, which is the first absent one; a layout without
        // progress_bar, for example, reports that resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * selectedUnitId and clickable change at once, even when the list itself is queued. units is
     * swapped when the diff is dispatched later in scope.
     */
    fun setUnits(newUnits: List<AttemptState>, selectedUnitId: Int?, clickable: Boolean) {
        // Restoration is blocked again until this list is dispatched.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        val weakThis = WeakReference(this)
        this.selectedUnitId = selectedUnitId
        this.clickable = clickable
        // isCompleted is false only while a job exists and is unfinished. In that case the list is
        // stored and the method returns, with the selection and clickable values already updated.
        if (setUnitsJob?.isCompleted == false) {
            pendingUnits = newUnits
            return
        }
        // The diff runs against the list shown now, captured before the coroutine starts.
        val oldUnits = units
        setUnitsJob = scope.launch {
            // Runs on Dispatchers.Default with move detection on.
            val diffResult = DiffUtil.calculateDiff(
                UnitsDiffCallback(oldUnits, newUnits), true
            )

            // Each position maps to the last completed row at or before it; for rows [A done, B,
            // C, D done, E] this gives {0:A, 1:A, 2:A, 3:D, 4:D}, and positions before any divider
            // map to null.
            val indexMap = mutableMapOf<Int, AttemptState?>()
            var lastArabicInList: AttemptState? = null
            for (i in newUnits.indices) {
                if (newUnits[i].completed) lastArabicInList = newUnits[i]
                indexMap[i] = lastArabicInList
            }
            // unitIndexMap is replaced on the background thread, before units is swapped on the
            // main thread.
            unitIndexMap = indexMap

            withContext(Dispatchers.Main) {
                // When the weak reference has been cleared, the list is not applied.
                if (weakThis.get() == null) return@withContext
                // units is swapped right before the diff is dispatched, on the main thread, so
                // item counts match what RecyclerView is told.
                units = newUnits
                diffResult.dispatchUpdatesTo(this@UnitsAdapter)
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                // A queued list is applied next, with the selection and clickable values current
                // at that moment. setUnitsJob is cleared first because this job is still
                // unfinished here; otherwise the nested call would only queue the list again.
                pendingUnits?.let {
                    pendingUnits = null
                    setUnitsJob = null
                    setUnits(it, this@UnitsAdapter.selectedUnitId, this@UnitsAdapter.clickable)
                }
            }
        }
    }
    /**
     * Requires offline mode to be enabled and downloads to be allowed.
     */
    private fun canDownloadOffline(): Boolean =
        downloadSettings.isOfflineModeEnabled() && downloadSettings.isDownloadAllowed()

    private enum class ViewType { UNIT, SECTION }

    inner class DividerViewHolder(view: View, val binding: ItemUnitDividerBinding)
        : RecyclerView.ViewHolder(view) {
        /**
         * Top margin from the inflated layout params, or 0 when they are not margin params; it is
         * restored for dividers that are not at position 0.
         */
        val defaultTopMargin: Int =
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        init {
            // The divider line shows only when offline download is not possible, and this is
            // decided once when the holder is created.
            binding.divider.visibility =
                if (!canDownloadOffline()) View.VISIBLE else View.GONE
        }
    }

    inner class UnitViewHolder(view: View, val binding: ItemUnitBinding)
        : RecyclerView.ViewHolder(view) {

        /**
         * Subscription to the bound row's result, also held in the shared container.
         */
        var pendingDisposable: Disposable? = null
        /**
         * itemId that the subscription belongs to, compared in onBindViewHolder to decide whether
         * to rebind.
         */
        var boundId: Int? = null

        init {
            // Unit rows show section_divider in the opposite case, also decided once at creation.
            binding.sectionDivider.visibility =
                if (canDownloadOffline()) View.VISIBLE else View.GONE
        }

        fun bindUnit(unit: AttemptState, isLastProgress: Boolean) {
            // A missing result or status counts as state 0 in the checks below.
            val status   = unit.result?.status()
            // A state of 7 sets inError, which suppresses both the progress bar and the loading
            // animation.
            val inError  = (status?.state ?: 0) == 7
            val showLoad = unit.late && !inError

            // ---- loading animation / progress bar ----
            if (!inError && status != null && status.state != 0 && ProgressTypes.isTracked(status.state)
                && status.progress != 0 && unit.submitted != true
            ) {
                // The bar wins over the animation when the state is non-zero and tracked, progress
                // is non-zero and submitted is not true; a tracked state with progress 40 and
                // submitted false, for example, shows the bar at 40.
                binding.imageLoading.visibility     = View.INVISIBLE
                binding.progressBar.visibility      = View.VISIBLE
                binding.progressBar.progress        = status.progress
            } else if (showLoad) {
                (binding.imageLoading.drawable as? AnimationDrawable)?.start()
                binding.imageLoading.visibility     = View.VISIBLE
                binding.progressBar.visibility      = View.INVISIBLE
            } else {
                // Neither indicator applies, so any animation running on the row is stopped.
                binding.imageLoading.visibility     = View.INVISIBLE
                binding.progressBar.visibility      = View.INVISIBLE
                binding.root.clearAnimation()
                binding.root.animation?.cancel()
            }
            if (inError) {
                binding.imageLoading.visibility     = View.INVISIBLE
                binding.progressBar.visibility      = View.INVISIBLE
            }

            // ---- offline download icon ----
            binding.imageAvailableOffline.visibility =
                if (unit.submitted == true && !unit.late && unit.autoGraded)
                    View.VISIBLE else View.GONE

            // ---- type icon ----
            binding.imageUnitType.setImageResource(
                if (showLoad) R.drawable.ic_unit_default
                else if (unit.status == AttemptStatus.completed) R.drawable.ic_status_completed
                else when (unit.type) {
                    // A late row shows the default icon and a completed row the completed icon
                    // before the type is considered; otherwise test-like, scorm, multimedia and
                    // general types each get their own icon.
                    ContentType.test, ContentType.survey, ContentType.assignment ->
                                R.drawable.ic_unit_type_test_survey
                    ContentType.scorm   ->
                                R.drawable.ic_unit_type_scorm
                    ContentType.video, ContentType.audio, ContentType.audio_legacy,
                    ContentType.youtube, ContentType.vimeo    ->
                                R.drawable.ic_unit_multimedia
                    ContentType.unknown, ContentType.webpage, ContentType.iframe,
                    ContentType.iframe_online_only, ContentType.document, ContentType.unit,
                    ContentType.wistia, ContentType.instructor, ContentType.tincan,
                    ContentType.slideshare, ContentType.prezi, ContentType.google_doc,
                    ContentType.image, ContentType.h5p   ->
                                R.drawable.ic_unit_type_general
                }
            )

            // ---- text title ----
            binding.textTitle.text = unit.name
            // The completed colour is used only for rows that are both completed and submitted.
            binding.textTitle.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.context.resources,
                    if (unit.status == AttemptStatus.completed && unit.submitted == true)
                        R.color.unit_title_status_completed
                    else
                        R.color.unit_title_status_downloaded,
                    binding.root.context.theme
                )
            )

            // ---- subtitle ----
            binding.textSubtitle.visibility =
                if (unit.autoGraded && unit.editable) View.GONE else View.VISIBLE
            // The subtitle is hidden only for rows that are both auto-graded and editable. A row
            // that is not auto-graded shows the cannot-be-made-available-offline text ahead of the
            // non-editable text, so a row that is neither shows only the first.
            binding.textSubtitle.text = when {
                !unit.autoGraded -> binding.textSubtitle.context
                    .getString(R.string.unit_cannot_be_made_available_offline)
                !unit.editable   -> binding.textSubtitle.context
                    .getString(R.string.unit_cannot_be_completed_offline)
                else             -> ""
            }

            // ---- last viewed indicator ----
            binding.lastViewedIndicator.visibility =
                if (isLastProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Drives DiffUtil for setUnits, matching rows by itemId and judging content changes from a few
     * collapsed fields.
     */
    inner class UnitsDiffCallback(
        private val oldUnits: List<AttemptState>,
        private val newUnits: List<AttemptState>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldUnits.size
        override fun getNewListSize() = newUnits.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldUnits.getOrNull(oldItemPosition)
            val newItem = newUnits.getOrNull(newItemPosition)
            // An index outside a list gives null, and two nulls count as the same item.
            return oldItem?.itemId == newItem?.itemId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A missing new row counts as unchanged, and a missing old row counts as changed.
            val newItem = newUnits.getOrNull(newItemPosition) ?: return true
            val oldItem = oldUnits.getOrNull(oldItemPosition) ?: return false
            // Content counts as unchanged when submitted, type category and collapsed status
            // agree, the new row's late flag equals its previousLate, and the checks below also
            // pass.
            if (oldItem.submitted == newItem.submitted
                && typeCategory(oldItem.type) == typeCategory(newItem.type)
                && statusCode(oldItem.status) == statusCode(newItem.status)
                && newItem.previousLate == newItem.late
            ) {
                // tracked and previousTracked are null for a zero or absent state and otherwise
                // tell whether ProgressTypes tracks that state; a state and previousState both at
                // 0, for example, compare as null == null.
                val tracked = newItem.result?.status()?.state
                    ?.takeIf { it != 0 }?.let { ProgressTypes.isTracked(it) }
                val previousTracked = newItem.result?.status()?.previousState
                    ?.takeIf { it != 0 }?.let { ProgressTypes.isTracked(it) }
                if (tracked == previousTracked && newItem.autoGraded == oldItem.autoGraded) {
                    return true
                }
            }
            // For a changed row in state 7, handleState is called on its status; this runs inside
            // calculateDiff on the Default dispatcher.
            val state = newItem.result?.status()?.state ?: 0
            if (state == 7) {
                newItem.result?.status()?.handleState(state)
            }
            return false
        }
    }
}
