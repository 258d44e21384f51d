/*
 * Shows a list of training sessions and lets the user register for one or unregister from it. Each
 * 10-second timer tick goes to timerSubject, and from there the session status is looked up again.
 * Taps on a session action, and unregisters confirmed in a dialog, are merged into requests for
 * registerStore. Its results, together with the status lookups, become the sorted list that fills
 * the adapter and drives the header and action button. The timer lives in disposables2, which is
 * cleared whenever the unit is paused, suspended or destroyed, and is scheduled again when the
 * unit is displayed or resumed.
 */
package app.ilt

import app.ui.common.BottomSheet
import app.ilt.SessionListPresenter as IltSessionViewModel
import app.ilt.ResultListMapper as RegisterResultMapper
import app.ilt.unregisterRequestMapper as UnregisterRequestMapper
import app.ui.common.DialogFactory
import app.lms.model.AttemptStatus
import android.os.Bundle
import android.view.View
import androidx.core.view.setPadding
import androidx.core.view.updatePadding
import androidx.lifecycle.CoreUtilsKt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnolor.android.application.R
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.util3.runOnMainThread
import app.util.CommonUtils
import hi.SharedSource as RepeatCoroutineStream
import app.migration.MigrationEngine
import hi.SharedStreamFactory.fromObservable
import hi.fromObservableOrDefault
import com.ixnolor.android.application.databinding.FragmentUnitIltBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sheet.content.HtmlSheetContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.unit2.UnitFragment
import app.util2.LogSink
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.subjects.PublishSubject

class IltUnitFragment : UnitFragment(R.layout.fragment_unit_ilt), KoinComponent {

    private val binding by FragmentViewBindingDelegate(this, FragmentUnitIltBinding::bind)
    private val viewModel: IltSessionViewModel by viewModel()
    val dialog: DialogFactory by inject()

    private val adapter = IltSessionsAdapter(this)

    private val logger: LogSink by inject()
    private val sheetConfig: BottomSheet.BottomSheetFactory by inject()
    companion object

    /**
     * Fed by the unit's action button. Each emission opens the unregister confirmation in
     * onViewCreated, not a list refresh.
     */
    private val refreshRequests = PublishSubject.create<Unit>()
    private val refreshFlow = refreshRequests.hide()

    private val disposables2 = CompositeDisposable()
    private val timerSubject = PublishSubject.create<Unit>()

    /**
     * The stream that the timer drives. switchMap in onViewCreated turns each tick into a fresh
     * status lookup.
     */
    private val refreshTrigger = fromObservable(timerSubject.hide())

    /**
     * Holds the most recently created sheet. Back handling and onPause act only on this one.
     */
    private var bottomSheet: BottomSheet? = null

    /**
     * Kept so that a new session list can cancel a diff that is still running for an older one.
     */
    private var diffJob: Job? = null

    override fun handleBackPress(): Boolean {
        // Back is consumed while the sheet is open, so the first press closes the sheet and does
        // not leave the unit.
        if (bottomSheet?.isShowing == true) {
            bottomSheet?.tryDismiss()
            return true
        }
        return super.handleBackPress()
    }

    override fun reset() {
        val state = unitState.unit ?: return
        val question = currentQuestion ?: return
        if (state.statusValue == AttemptStatus.completed) {
            question.showContinueButton()
        } else {
            // True only when the registration is complete and the current time is at most 900
            // seconds past the flagged item's position. For example, with position 1000, time 1800
            // passes and time 2000 fails. With no flagged item the comparison becomes now <= now,
            // so it is true.
            val isOverTime = registrationState?.let { registrationState ->
                if (registrationState is SessionStatus.CompletedStatus) {
                    val now = CommonUtils.currentTimeSeconds()
                    // 900 seconds = 15 minutes
                    now <= (unitState.unit?.summary?.let { CoreUtilsKt.findFlaggedItem(it) }?.position?.plus(900) ?: now)
                } else {
                    false
                }
            } ?: false

            question.showButtonRes(R.string.ilt_unregister, false)
            question.actionButton.setOnClickListener { refreshRequests.onNext(Unit) }
            question.actionButton.isEnabled = isOverTime
            question.actionButton.visibility = if (isOverTime) View.VISIBLE else View.GONE
        }
    }

    /**
     * Guards scheduleTimer, so repeated resume or display calls never stack a second interval.
     */
    private var timerScheduled = false

    private fun cancelTimer() {
        // clear() disposes the current interval but leaves the container usable, so the timer can
        // be scheduled again later.
        disposables2.clear()
        timerScheduled = false
    }

    private fun scheduleTimer() {
        // Ticks only while the pager shows this unit. The first tick comes one period after
        // subscribing, not straight away.
        if (!timerScheduled && unitState.displayState == app.quiz.submit.UnitPagerAdapter.State.DISPLAY) {
            // ticks every 10 seconds to refresh the sessions
            disposables2.add(
                fromObservable(Observable.interval(10, TimeUnit.SECONDS))
                    .subscribeNext { timerSubject.onNext(Unit) },
            )
            timerScheduled = true
        }
    }

    override fun destroyUnit() {
        super.destroyUnit()
        cancelTimer()
    }

    override fun displayUnit() {
        super.displayUnit()
        // Cancelling first resets timerScheduled, so displaying the unit always starts a new
        // interval.
        cancelTimer()
        scheduleTimer()
    }

    override fun onPause() {
        // Captured before super.onPause, while the sheet still reports its current state, so
        // onResume can rebuild it.
        unitState.savedState.bottomSheetState = bottomSheet?.currentState
        super.onPause()
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        unitState.savedState.bottomSheetState?.let {
            // A sheet saved as hidden is not rebuilt, and its saved state is left as it is.
            if (it.visibility) {
                bottomSheet?.tryDismiss()
                // Each `return@let` in these arguments leaves only this block. If any value is null,
                // the sheet is not shown and the saved sheet state is kept.
                showSheet(
                    registrationState ?: return@let,
                    selectedSession?.name ?: return@let,
                    selectedSession?.timeLabel ?: return@let,
                    unitState.savedState.bottomSheetState)
                unitState.savedState.bottomSheetState = null
            }
        }
        scheduleTimer()
        startUnit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerViewIlt.run {
                // The layout manager and adapter are attached only when the fragment still has a
                // context.
                if (context != null) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@IltUnitFragment.adapter
                }
            }
        }

        disposables.add(fromObservable(adapter.joinClicks).subscribeNext(JoinEventHandler(this)))
        disposables.add(fromObservable(adapter.calendarClicks).subscribeNext(CalendarEventAdder(this)))
        disposables.add(fromObservable(adapter.joinDialogClicks).subscribeNext(ShowJoinDialog(this)))

        val actions = fromObservable(adapter.actionClicks)
            .map(UnitSessionSelector)
        // flatMap with unlimited concurrency lets every tap open its own dialog. A dialog answered
        // with anything but Yes completes without emitting.
        val unregister = fromObservable(
            refreshFlow.flatMap({ confirmUnregister() }, false, Int.MAX_VALUE)
        )

        val sessionViewModel = unitState
        // switchMap drops a lookup still in flight when the next tick arrives. Null details are
        // filtered out before the cast to a status.
        val registration = refreshTrigger
            .switchMap(SessionRegisterMapper(sessionViewModel))
            .map(SessionDetailMapper(sessionViewModel))
            .filter(NonNullSessionFilter)
            .map(SessionStatusCaster)

        // RegisterResultMapper receives this subject, and the error handler below reads from it,
        // so failures reach the dialogs apart from the list updates.
        val error = PublishSubject.create<IltSessionViewModel.ErrorCode>()
        val requests = RepeatCoroutineStream.merge(
            actions.map(SessionActionMapper),
            unregister.map(UnregisterRequestMapper)
        )
        // Registers and unregisters share one request stream, so registerStore sees them in tap
        // order.
        val registerResults = sessionViewModel.registerStore.register(requests)

        // startWithItem puts the saved sessions first, so the list is drawn from saved state
        // before any request or tick returns.
        val output = IltSessionViewModel.Output(
            selectedSession = RepeatCoroutineStream.merge(
                fromObservableOrDefault(
                    registerResults,
                    IltSessionViewModel.Resource.Error(IltSessionViewModel.ErrorCode.UNKNOWN)
                ),
                registration
            )
                .map(RegisterResultMapper(error, sessionViewModel))
                .startWithItem(sessionViewModel.savedState.selectedSessions?.sessions ?: emptyList()),
            selectedSessionError = fromObservable(error),
            registerOutput = sessionViewModel.registerStore.inProgress
        )

        disposables.add(output.selectedSessionError.subscribeNext { errorCode ->
            when (errorCode) {
                // These codes are only logged. Full, expired and permission errors get a dialog,
                // and any other code is ignored.
                IltSessionViewModel.ErrorCode.USER_NOT_IN_SESSION,
                IltSessionViewModel.ErrorCode.UNKNOWN,
                IltSessionViewModel.ErrorCode.INVALID_ACTION -> {
                    logger.warn("ILT -> Error: ${errorCode.name}", null)
                }
                IltSessionViewModel.ErrorCode.SESSION_FULL -> {
                    dialog.show(
                        message = getString(R.string.ilt_session_full),
                        title = getString(R.string.ilt_session_full_title)
                    )
                }
                IltSessionViewModel.ErrorCode.SESSION_EXPIRED -> {
                    dialog.show(
                        message = getString(R.string.ilt_session_expired),
                        title = getString(R.string.ilt_action_error_title)
                    )
                }
                IltSessionViewModel.ErrorCode.INVALID_PERMISSION -> {
                    dialog.show(
                        message = getString(R.string.ilt_permissions_error),
                        title = getString(R.string.ilt_action_error_title)
                    )
                }
                else -> Unit
            }
        })

        disposables.add(output.selectedSession.subscribeNext { sessions ->
            val hasItems = sessions.isNotEmpty()

            // Exactly one of the content layout and the empty-sessions layout is visible.
            binding.layoutContent.visibility = if (hasItems) View.VISIBLE else View.GONE
            binding.layoutNoSessions.visibility = if (!hasItems) View.VISIBLE else View.GONE

            context?.let { context ->
                binding.textViewRegisteredHeader.visibility =
                    if (registrationState is SessionStatus.CompletedStatus) View.VISIBLE else View.GONE
                binding.textViewRegisteredMessage.visibility =
                    if (registrationState is SessionStatus.CompletedStatus) View.VISIBLE else View.GONE
                binding.textViewInfoHeader.apply {
                    // Padding is removed only for an unavailable status. Tapping the header opens
                    // the sheet without a saved state.
                    setPadding(when (registrationState) {
                        is SessionStatus.UnavailableStatus -> 0
                        else -> context.resources.getDimension(R.dimen.padding).toInt()
                    })
                    setOnClickListener { showSheet(registrationState ?: return@setOnClickListener, selectedSession?.name.orEmpty(), selectedSession?.timeLabel.orEmpty(), null) }
                    visibility =
                        if (registrationState is SessionStatus.CompletedStatus) View.GONE else View.VISIBLE

                    text = context.getString(
                        when (registrationState) {
                            is SessionStatus.UpcomingStatus -> R.string.ilt_pending_instructors_reply
                            is SessionStatus.UnavailableStatus -> R.string.ilt_header
                            else -> R.string.ilt_view_instructors_reply
                        }
                    )
                }
            }

            // Run on every list emission so the action button follows the latest registration
            // state and time window.
            reset()

            // diff the sorted sessions against the adapter's current items
            val sortedSessions = sessions.sortedWith(SessionStartTimeComparator())
            val diffCallback = IltSessionsAdapter.SessionDiffCallback(adapter.items, sortedSessions)
            // If the adapter's scope is gone, this update is dropped. The diff runs off the main
            // thread, and items are replaced right before dispatching so the adapter and the diff
            // stay in step. A diff still computing for an earlier list is cancelled first.
            diffJob?.cancel()
            diffJob = adapter.scopeReference.get()?.launch {
                val diffResult = withContext(Dispatchers.Default) { DiffUtil.calculateDiff(diffCallback) }
                adapter.items = sortedSessions
                diffResult.dispatchUpdatesTo(adapter)
            }
        })

        // On a tap, the pressed button is turned into a progress indicator and its text is kept.
        // Once registerStore's in-progress flag stays false for 300 ms, the button goes back to
        // its default state. switchMap stops watching an earlier tap when a new one comes in.
        disposables.add(
            fromObservable(adapter.actionClicks)
                .switchMap { (position, session) ->
                    binding.recyclerViewIlt.findViewHolderForAdapterPosition(position)?.run {
                        if (this is SessionViewHolder) {
                            runOnMainThread {
                                sessionBindings[session.sessionId]?.let { sessionBinding ->
                                    savedText = sessionBinding.buttonAction.text
                                    sessionBinding.buttonAction.morphTo(progressState)
                                }
                            }

                            output.registerOutput
                                .debounce(300, TimeUnit.MILLISECONDS)
                                .map { show ->
                                    if (!show) { //dismissed
                                        runOnMainThread {
                                            sessionBindings[session.sessionId]?.buttonAction?.morphTo(defaultState)
                                        }
                                    }
                                }
                        } else {
                            // A holder that is off screen or of another type gets an empty stream,
                            // so nothing is morphed.
                            RepeatCoroutineStream<MigrationEngine, Unit>(Observable.empty(), MigrationEngine.defaultHelper)
                        }
                    } ?: RepeatCoroutineStream<MigrationEngine, Unit>(Observable.empty(), MigrationEngine.defaultHelper)
                }
                .subscribe(),
        )

        // Disposing the outer container also disposes the timer container inside it.
        disposables.add(disposables2)

        // Scheduled here too, so a unit already on display starts ticking as soon as its view
        // exists.
        scheduleTimer()
    }

    /**
     * Asks to confirm the unregistering; emits the selected session once Yes is tapped, nothing
     * when the dialog is answered otherwise or there is no selected session.
     */
    private fun confirmUnregister(): Observable<SessionItemModel> = Observable.create { emitter ->
        val tag = "DialogIltUnregister"
        // The tag check ignores button presses that belong to other dialogs.
        dialog.setButtonCallback { handle, button ->
            if (handle.getController().id == tag) {
                val session = selectedSession
                if (button.tag == "ButtonUnregister" && session != null) emitter.onNext(session)
                // Any button of this dialog completes the stream, which ends the inner flatMap
                // source for that tap.
                emitter.onComplete()
            }
        }
        dialog.show(
            message = getString(R.string.ilt_unregister),
            tag = tag,
            buttons = listOf(
                DialogFactory.DialogBuilder.DialogButton(getString(R.string.dialog_action_no)),
                DialogFactory.DialogBuilder.DialogButton(getString(R.string.dialog_action_yes), "ButtonUnregister", true)
            )
        )
    }

    override fun suspendUnit() {
        super.suspendUnit()
        cancelTimer()
    }

    /**
     * The view model doubles as the unit state, so both names refer to the same saved state.
     */
    override val unitState: IltSessionViewModel
        get() = viewModel

    /**
     * Read from saved state on every access, never cached in this fragment.
     */
    val selectedSession: SessionItemModel?
        get() = unitState.savedState.selectedSessions?.selectedSession

    val registrationState: SessionStatus?
        get() = unitState.savedState.selectedSessions?.registrationState

    /**
     * A null state opens a new sheet. A saved state restores the sheet as it was when the fragment
     * paused.
     */
    fun showSheet(status: SessionStatus, title: String, time: String, state: BottomSheet.SheetState?) {
        // Returns without creating a sheet when the fragment is detached, so bottomSheet keeps its
        // previous value.
        val context = context ?: return

        val header = IltGradeSheetHeader(status, title, time, context)
        // Only message and coded statuses supply text for the sheet body. Every other status gets
        // no message text.
        val content = HtmlSheetContent(
            content = when (status) {
                is SessionStatus.MessageStatus -> status.message
                is SessionStatus.CodedStatus -> status.message
                else -> ""
            },
            context = context
        )
        content.view.updatePadding(
            top = context.resources.getDimension(R.dimen.vertical_margin_small).toInt()
        )

        // The new sheet replaces the stored reference without dismissing the old one. Callers such
        // as onResume dismiss it first.
        bottomSheet = sheetConfig.create(
            content = content,
            owner = header,
            state = state
        )
    }

}
