/*
 * Binds a RecyclerView list of sessions, and rebuilds each item on every bind. Each item is a
 * container whose first child is kept, while one row is inflated, filled and appended for the
 * session and for each of its linked sessions. A row's status sets its action button text,
 * colours, icon, enabled state and click handler, and decides whether the grade, calendar button,
 * divider and register footer show. Clicks reach outside code through four PublishSubjects that
 * onCreateViewHolder hands to every SessionViewHolder and that subscribers read through the hidden
 * observables. SessionDiffCallback compares two session lists by sessionId and by equality, so
 * list updates can be dispatched with DiffUtil.
 */
package app.ilt

import android.content.res.ColorStateList
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapters.BaseAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton
import java.lang.ref.WeakReference
import ui.binding.LinearTextBinding
import com.ixnolor.android.application.databinding.ReusableIltSessionBinding as SessionItemBinding
import io.reactivex.rxjava3.subjects.PublishSubject

class IltSessionsAdapter(fragment: Fragment) : BaseAdapter(fragment) {

    /**
     * Holds the fragment's lifecycleScope through a weak reference, so the adapter alone does not
     * keep it reachable.
     */
    val lifecycleOwnerRef = WeakReference(fragment.lifecycleScope)
    /**
     * Each emission pairs an Int with the session it concerns; the subject is handed to every view
     * holder in onCreateViewHolder.
     */
    val registerSubject = PublishSubject.create<Pair<Int, SessionItemModel>>()

    /**
     * hide() exposes only the Observable side, so subscribers cannot cast it back and push their
     * own events.
     */
    val registerObservable = registerSubject.hide()

    val joinWebinarSubject = PublishSubject.create<SessionItemModel>()

    val joinWebinarObservable = joinWebinarSubject.hide()

    val showGradeSheetSubject = PublishSubject.create<SessionItemModel>()

    val showGradeSheetObservable = showGradeSheetSubject.hide()

    val addToCalendarSubject = PublishSubject.create<SessionItemModel>()

    val addToCalendarObservable = addToCalendarSubject.hide()

    /**
     * Backing list that callers fill; item count, stable ids and binding all read it by position.
     */
    val sessions: MutableList<SessionItemModel> = arrayListOf()

    init {
        // RecyclerView requires this to be set before any observer is registered on the adapter,
        // so it sits in init.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    /**
     * A position outside the list, or a session without an id, yields 0, which can collide with a
     * real id of 0.
     */
    override fun getItemId(position: Int): Long {
        return sessions.getOrNull(position)
            ?.sessionId?.toLong()
            ?: 0L
    }

    /**
     * Assumes every holder is a SessionViewHolder from onCreateViewHolder; a position past the end
     * of the list binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SessionViewHolder
        val session = sessions.getOrNull(position) ?: return

        with(viewHolder) {
            // The cache and the rows from a previous bind belong to the recycled holder, so both
            // are reset before new rows are added.
            cachedViews.clear()
            binding.rootView.let {
                // Keeps only the container's first child and removes every row appended by an
                // earlier bind.
                it.removeViews(1, it.childCount - 1)
            }

            // A multisession header already separates items, so top padding is zero with a header
            // and a small vertical margin without one.
            val marginTop = if (session.multisessionName != null) {
                0f
            } else {
                itemContext.resources.getDimension(R.dimen.vertical_margin_small)
            }
            binding.root.setPadding(
                binding.root.paddingLeft,
                marginTop.toInt(),
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
            with(binding.text) {
                visibility = if (session.multisessionName != null) View.VISIBLE else View.GONE
            }
            session.multisessionName?.let {
                binding.text.text = it
            }
            // The main session comes first, followed by its linked sessions, and each gets its own
            // row in that order.
            val sessionCombo = arrayListOf<SessionItemModel>()
            sessionCombo.add(session)
            sessionCombo.addAll(session.linkedSessions)

            // The row is inflated without a parent, so its root's layout attributes are not turned
            // into layout params; it is attached by addView at the end of this loop.
            sessionCombo.forEachIndexed { index, sessionItem ->
                val view = LayoutInflater.from(itemContext).inflate(R.layout.reusable_ilt_session, null, false)

                // Resolves a required child of the inflated session layout
                fun <T : View> requireChild(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

                // Each lookup throws a NullPointerException naming the resource if the inflated
                // layout lacks that id, so layout changes fail at bind time.
                val barrierBottom: Barrier = requireChild(R.id.barrier_bottom)
                val barrierTop: Barrier = requireChild(R.id.barrier_top)
                val bottomLayoutRegister: FrameLayout = requireChild(R.id.bottom_layout_register)
                val buttonAction: MorphableButton = requireChild(R.id.button_action)
                val buttonAddToCalendar: AppCompatImageView = requireChild(R.id.button_add_to_calendar)
                val dividerBottom: View = requireChild(R.id.divider_bottom)
                val dividerMiddle: View = requireChild(R.id.divider_middle)
                val dividerRegisterLayout: View = requireChild(R.id.divider_register_layout)
                val dividerTop: View = requireChild(R.id.divider_top)
                val imageViewInstructor: ShapeableImageView = requireChild(R.id.image_view_instructor)
                val textViewCapacity: AppCompatTextView = requireChild(R.id.text_view_capacity)
                val textViewCapacityLabel: AppCompatTextView = requireChild(R.id.text_view_capacity_label)
                val textViewDay: AppCompatTextView = requireChild(R.id.text_view_day)
                val textViewDescription: AppCompatTextView = requireChild(R.id.text_view_description)
                val textViewGrade: AppCompatTextView = requireChild(R.id.text_view_grade)
                val textViewInstructor: AppCompatTextView = requireChild(R.id.text_view_instructor)
                val textViewInstructorLabel: AppCompatTextView = requireChild(R.id.text_view_instructor_label)
                val textViewLocation: AppCompatTextView = requireChild(R.id.text_view_location)
                val textViewLocationLabel: AppCompatTextView = requireChild(R.id.text_view_location_label)
                val textViewMonth: AppCompatTextView = requireChild(R.id.text_view_month)
                val textViewName: AppCompatTextView = requireChild(R.id.text_view_name)
                val textViewTime: AppCompatTextView = requireChild(R.id.text_view_time)

                // The constructor takes the root followed by the children in a fixed order, which
                // must match the generated binding class.
                val binding = SessionItemBinding(
                    view as ConstraintLayout,
                    barrierBottom, barrierTop, bottomLayoutRegister,
                    buttonAction, buttonAddToCalendar, dividerBottom, dividerMiddle,
                    dividerRegisterLayout, dividerTop, imageViewInstructor, textViewCapacity, textViewCapacityLabel,
                    textViewDay, textViewDescription, textViewGrade, textViewInstructor, textViewInstructorLabel,
                    textViewLocation, textViewLocationLabel, textViewMonth, textViewName, textViewTime
                )

                with(binding) {
                    // Only the last row in the combo is treated as the bottom of the item, which
                    // affects the footer and its rounded background.
                    val isLast = index == sessionCombo.lastIndex
                    val location = sessionItem.location
                    val shouldShowLocation = !sessionItem.isWebinar && !location.isNullOrBlank()

                    textViewName.text = sessionItem.name
                    with(itemView) {
                        // OneShotPreDrawListener runs the runnable once, just before itemView next
                        // draws, and then removes itself.
                        OneShotPreDrawListener.add(this, DescriptionBindRunnable(this, viewHolder, sessionItem, binding))
                    }
                    textViewDescription.visibility = when {
                        sessionItem.description.isNullOrBlank() -> View.GONE
                        else -> View.VISIBLE
                    }
                    textViewDay.text = sessionItem.dayOfMonth.toString()
                    textViewDay.backgroundTintList = ColorStateList.valueOf(sessionItem.dayBackgroundColor)
                    textViewDay.setTextColor(sessionItem.textColor)
                    textViewMonth.text = sessionItem.dayLabel
                    textViewTime.text = itemContext.getString(R.string.ilt_at_time, sessionItem.timeLabel)
                    // A capacity of null or -1 shows the unlimited label, so 12 registered of 20
                    // shows "12 / 20", while capacity -1 shows "12 / " followed by that label.
                    textViewCapacity.text = "${sessionItem.registeredUsers} / ${
                        sessionItem.capacity?.takeIf { it != -1 } ?: itemContext.getString(R.string.ilt_unlimited_capacity)}"
                    textViewCapacity.setTextColor(
                        ContextCompat.getColor(
                            itemContext, when {
                                sessionItem.isSessionFull -> R.color.ilt_capacity_full_color
                                else -> R.color.text_color_dark
                            }
                        )
                    )
                    textViewLocationLabel.visibility = if (shouldShowLocation) View.VISIBLE else View.GONE
                    textViewLocation.visibility = if (shouldShowLocation) View.VISIBLE else View.GONE
                    textViewLocation.text = sessionItem.location
                    textViewInstructor.text = sessionItem.instructorName

                    // Rows are inflated fresh on each bind, so a session with no avatar keeps the
                    // layout's default image.
                    meetingService.value.let {
                        val instructorAvatarModel = sessionItem.instructorAvatar
                        if (instructorAvatarModel != null) {
                            it.loadInto(
                                instructorAvatarModel,
                                imageViewInstructor,
                                ContextCompat.getDrawable(itemContext, R.drawable.ic_ilt_instructor_avatar)
                            )
                        }
                    }
                    // The register footer shows on the last row, and also on any row with
                    // CompletedStatus even when it is not last.
                    bottomLayoutRegister.visibility =
                        if (isLast || sessionItem.status is SessionStatus.CompletedStatus) View.VISIBLE else View.GONE
                    bottomLayoutRegister.background = ContextCompat.getDrawable(
                        itemContext,
                        when {
                            isLast -> R.drawable.bg_ilt_session_register_layout_rounded
                            else -> R.drawable.bg_ilt_session_register_layout
                        }
                    )

                    val sessionStatus = sessionItem.status
                    val isMessageStatus = sessionStatus is SessionStatus.MessageStatus
                    // Only MessageStatus and CodedStatus carry a code; other statuses fall back to
                    // 0, but their grade text is hidden below anyway.
                    val gradeStatus = when (sessionStatus) {
                        is SessionStatus.MessageStatus ->
                            sessionStatus.code
                        is SessionStatus.CodedStatus ->
                            sessionStatus.code
                        else ->
                            0
                    }
                    textViewGrade.visibility =
                        if (isMessageStatus || sessionStatus is SessionStatus.CodedStatus) View.VISIBLE else View.GONE
                    textViewGrade.text = itemContext.getString(R.string.ilt_grade, gradeStatus.toString())
                    // The divider appears only between rows, for a non-last row whose raw status
                    // is CompletedStatus.
                    dividerBottom.visibility = when {
                        !isLast && sessionItem.status is SessionStatus.CompletedStatus -> View.VISIBLE
                        else -> View.GONE
                    }
                    with(dividerBottom) {
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        // The status checked here is the raw one, before the remapping below.
                        layoutParams.bottomMargin = when {
                            sessionItem.status is SessionStatus.CompletedStatus -> 0
                            else -> itemContext.resources.getDimension(R.dimen.vertical_margin_small).toInt()
                        }
                        setLayoutParams(layoutParams)
                    }
                    // Once the session has concluded it is shown as completed instead of joinable
                    val status =
                        if (sessionItem.hasConcluded && sessionItem.status == SessionStatus.CompletedStatus) {
                            SessionStatus.UpcomingStatus
                        } else {
                            sessionItem.status
                        }
                    // Every check from here on uses the remapped status, so concluded sessions
                    // lose the calendar button.
                    val isCompletedStatus = status is SessionStatus.CompletedStatus
                    buttonAddToCalendar.visibility = if (isCompletedStatus) View.VISIBLE else View.GONE
                    // The add-to-calendar click emits the row's own session on the holder's
                    // statusClicks, not on the main session.
                    buttonAddToCalendar.setOnClickListener { viewHolder.statusClicks.onNext(sessionItem) }
                    val iconSize = itemContext.resources.getDimensionPixelSize(R.dimen.ilt_grade_status_icon_size)
                    val isPassedStatus: Boolean = status is SessionStatus.MessageStatus
                    val isUpcomingStatus: Boolean = status is SessionStatus.UpcomingStatus
                    val icon = when {
                        isPassedStatus ->
                            ContextCompat.getDrawable(itemContext, R.drawable.ic_ilt_passed)
                        status is SessionStatus.CodedStatus ->
                            ContextCompat.getDrawable(itemContext, R.drawable.ic_ilt_not_passed)
                        else ->
                            null
                    }
                    // setCompoundDrawables draws using the drawable's own bounds, so without this
                    // the icon would have zero size.
                    icon?.setBounds(0, 0, iconSize, iconSize)
                    buttonAction.setCompoundDrawables(icon, null, null, null)
                    val loaderIconSize = itemContext.resources.getDimensionPixelSize(R.dimen.ilt_loader_icon_size)
                    buttonAction.iconSize = loaderIconSize
                    buttonAction.backgroundTintList = ContextCompat.getColorStateList(
                        itemContext, when {
                            isPassedStatus -> R.color.ilt_passed_button_states
                            status is SessionStatus.CodedStatus -> R.color.ilt_not_passed_button_states
                            isCompletedStatus -> R.color.ilt_join_button_states
                            else -> R.color.ilt_button_states
                        }
                    )
                    // The button is hidden only for a joinable (CompletedStatus) session that is
                    // not a webinar.
                    buttonAction.visibility =
                        if (!isCompletedStatus || sessionItem.isWebinar) View.VISIBLE else View.GONE
                    // The button is disabled for upcoming rows, for an unavailable full session,
                    // and for a joinable webinar that has neither an earliest join time nor a join
                    // URL.
                    buttonAction.isEnabled = when {
                        isUpcomingStatus -> false
                        status is SessionStatus.UnavailableStatus && sessionItem.isSessionFull -> false
                        isCompletedStatus && sessionItem.isWebinar && sessionItem.earliestJoinTime == null && sessionItem.joinUrl == null -> false
                        else -> true
                    }
                    // Any status other than the five handled here throws while binding, which the
                    // remapping above cannot cause.
                    buttonAction.text = itemContext.getString(
                        when {
                            status is SessionStatus.UnavailableStatus ->
                                if (sessionItem.isSessionFull) R.string.ilt_session_is_full else R.string.ilt_register
                            status is SessionStatus.CodedStatus -> R.string.ilt_not_passed
                            isPassedStatus -> R.string.ilt_passed
                            isUpcomingStatus -> R.string.ilt_completed
                            isCompletedStatus -> R.string.ilt_join
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // Passed and not-passed rows share one listener type, unavailable rows get a
                    // select listener, joinable rows a detail listener, and upcoming rows do
                    // nothing.
                    val onActionClick: (View) -> Unit = when {
                        isPassedStatus || status is SessionStatus.CodedStatus ->
                            SessionActionClickListener(viewHolder, sessionItem)
                        status is SessionStatus.UnavailableStatus ->
                            SessionSelectClickListener(viewHolder, sessionItem)
                        isUpcomingStatus ->
                            NoOpClickListener
                        isCompletedStatus ->
                            SessionDetailClickListener(viewHolder, sessionItem)
                        else ->
                            throw NoWhenBranchMatchedException()
                    }
                    buttonAction.setOnClickListener { onActionClick(it) }

                    // The cache maps each row's sessionId to its binding for the rows attached in
                    // this bind.
                    viewHolder.cachedViews[sessionItem.sessionId] = this
                    viewHolder.binding.rootView.addView(binding.root)
                }
            }
        }
    }

    /**
     * The inflated container must hold text_view_multisession_name, or creation throws a
     * NullPointerException naming that resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ilt_session, parent, false)
        val textViewMultisessionName =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view_multisession_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_multisession_name)
                )
        val binding = LinearTextBinding(view as LinearLayout, textViewMultisessionName)
        // Every holder receives the same four adapter subjects, so clicks from any item reach the
        // one set of observables.
        return SessionViewHolder(binding, registerSubject, joinWebinarSubject, showGradeSheetSubject, addToCalendarSubject)
    }

    /**
     * Items match by sessionId, and their contents by ==; an index outside either list counts as a
     * mismatch rather than throwing.
     */
    class SessionDiffCallback(
        val oldList: List<SessionItemModel>,
        val newList: List<SessionItemModel>
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
            val newItem = newList.getOrNull(newItemPosition) ?: return false
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
            val newItem = newList.getOrNull(newItemPosition) ?: return false
            return oldItem.sessionId == newItem.sessionId
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
