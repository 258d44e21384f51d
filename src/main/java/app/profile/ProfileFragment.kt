/*
 * Builds and drives a profile screen. onViewCreated turns view clicks, pull-to-refresh and the
 * fragment's own PublishSubjects into signals and drivers, passes them through ProfileViewModel
 * calls, gathers the results in a ProfileStreams bundle and drives each output back into views,
 * dialogs, bottom sheets or activity recreation. State that must outlive a pause or a rebuilt view
 * is kept in viewModel.state (which sheet is open, its sheet state, loaded accounts, the account
 * being switched to) and in a snapshot placed in the shared screen-state cache. onPause records
 * sheet and scroll state, and onResume reopens the sheet that was open and emits viewWillAppear,
 * which reloads accounts. Settings buttons are created at runtime, one per configured item, and
 * placed into a constraint Flow.
 */
package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import badges.BadgeAdapter
import badges.BadgeItemViewModel
import ui.bindings.BaseFragment
import app.navigation.ActivityKoinHolder as ScreenStateCache
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import ui.binding.ProfileBinding as FragmentProfileBinding
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar
import com.ixnolor.android.core.application.ui.MainActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.common.BottomSheet
import app.ui.common.DialogFactory
import app.ui.common.tag
import app.ui.common.ImageLoader
import app.ui.common.SyncStateListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import listeners.ListenerRegistry as StateHolder
import reactive.ErrorTracker
import reactive.SharedSequence
import reactive.asDriver
import reactive.asSignal
import app.config.AppConfig
import app.sheet.content.AccountSwitchHeader
import app.sheet.content.SheetHeaderText
import app.course4.ProgressState
import app.course4.Scorable
import app.util.getStatusPercentages
import theme.ThemeMode
import filebrowser.ViewState as ThemePreferences
import java.lang.ref.WeakReference

/**
 * Every subscription made in onViewCreated is added to the inherited disposables container.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * Koin's viewModel delegate yields an Android ViewModel, so viewModel.state outlives a rebuilt
     * view and carries the open sheet, sheet state, accounts and pending switch across it.
     */
    val viewModel: ProfileViewModel by viewModel()

    /**
     * The delegate binds to the fragment's current view, so binding may only be read while that
     * view exists.
     */
    val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)
    private val settingsProvider: AppConfig by inject()
    val themePreferences: ThemePreferences by inject()
    private val accountManager: ImageLoader by inject()
    val dialogController: DialogFactory by inject()
    private val sheetFactory: BottomSheet.BottomSheetFactory by inject()
    private val progressController: SyncStateListener by inject()

    /**
     * Holds the sheet last built by showDeleteAccountSheet or showAppearanceSheet; dismissal does
     * not clear it, so callers test isShowing rather than null.
     */
    var bottomSheet: BottomSheet? = null
    /**
     * Read in onViewCreated; when non-null it is handed to the badge list's layout manager to
     * restore its position.
     */
    var badgesState: Parcelable? = null
    var profileStatistics: Scorable? = null

    /**
     * A BehaviorSubject replays its latest list, so a list pushed before onViewCreated subscribes
     * still reaches the adapter.
     */
    var badgesSubject: BehaviorSubject<List<BadgeItemViewModel>> = BehaviorSubject.create()

    val badgeAdapter = BadgeAdapter(this)
    /**
     * Kept as one field so the same instance added in onViewCreated can be removed in
     * onDestroyView; removal matches the listener object itself.
     */
    private val layoutListener = ProfileLayoutListener(this, WeakReference(this))

    /**
     * These subjects turn lifecycle, dialog and sheet callbacks into streams; a PublishSubject
     * drops values sent while nothing subscribes, so emissions before onViewCreated builds the
     * chain are lost.
     */
    val viewWillAppearSubject: PublishSubject<Unit> = PublishSubject.create()
    val deleteAccountSubject: PublishSubject<Account2> = PublishSubject.create()
    /**
     * Merged with sign-out button taps, so the sheet's sign-out-all path passes the same
     * canSignOut filter.
     */
    val gracefulSignOutSubject: PublishSubject<Unit> = PublishSubject.create()
    val forceSignOutSubject: PublishSubject<Unit> = PublishSubject.create()
    val switchToUserAccountSubject: PublishSubject<Account2> = PublishSubject.create()
    val addAccountSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * GONE rather than INVISIBLE, so a hidden section gives up its space in the layout.
     */
    fun setPointsVisible(visible: Boolean) {
        binding.containerAchievementsPoints.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBadgesGroupVisible(visible: Boolean) {
        binding.badgesRecyclerViewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    fun setNavigationVisible(visible: Boolean) {
        (activity as? MainActivity)?.setWindowFlag(16, visible)
    }

    fun setBadgesVisible(visible: Boolean) {
        binding.containerAchievementsBadges.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLevelVisible(visible: Boolean) {
        binding.containerAchievementsLevel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The click handler is set on the shared dialogController before show and checks both dialog
     * and button tags, so Cancel, which has no tag, and clicks from other dialogs do nothing here.
     */
    fun showForceSignOutDialog(message: String, errorText: String) {
        dialogController.setOnButtonClick { dialogHandle, button ->
            if (dialogHandle.tag == "DialogForceSignOut") {
                if (button.tag == "ButtonForceSignOut") {
                    forceSignOutSubject.onNext(Unit)
                }
            }
        }

        // The first parameter becomes the dialog title and errorText its body; the errors output
        // passes the sign-out label as title and the error's message as body.
        dialogController.show(
            message = errorText,
            title = message,
            tag = "DialogForceSignOut",
            buttons = listOf(
                DialogFactory.Item.Button(getString(R.string.profile_settings_sign_out), tag = "ButtonForceSignOut"),
                DialogFactory.Item.Button(getString(R.string.dialog_action_cancel), isNegative = true)
            )
        )
    }

    /**
     * onPause uses this to decide whether SwitchAccountSheet state is worth saving; it is true
     * only for a showing sheet of the accounts kind.
     */
    fun isSheetExpanded(): Boolean {
        val sheet = bottomSheet ?: return false
        return sheet.isShowing && viewModel.state.openSheet == ProfileSheet.ACCOUNTS
    }

    /**
     * A row is hidden when its count is null, yet its bar is still bound with a fallback of 0. The
     * second parameter only controls animation; whether text shows counts comes from
     * viewModel.state.showCourseCounts. Example: completedCount null hides the completed row, and
     * its bar gets the completed percentage, or 0 when the map lacks that state.
     */
    fun bindProfileStats(profileStatistics: Scorable, isPointSystemEnabled: Boolean) {
        binding.containerProfileStatsCompleted.visibility = if (profileStatistics.completedCount != null) View.VISIBLE else View.GONE
        binding.containerProfileStatsInProgress.visibility = if (profileStatistics.inProgressCount != null) View.VISIBLE else View.GONE
        binding.containerProfileStatsNotStarted.visibility = if (profileStatistics.notStartedCount != null) View.VISIBLE else View.GONE
        binding.containerProfileStatsNotPassed.visibility = if (profileStatistics.notPassedCount != null) View.VISIBLE else View.GONE
        bindStatBar(
            progressText = binding.profileStatsCompletedPercent,
            progressBar = binding.profileStatsCompletedProgressBar,
            statValue = profileStatistics.getStatusPercentages()[ProgressState.COMPLETED] ?: 0,
            courseCount = profileStatistics.completedCount ?: 0,
            isPointSystemEnabled = viewModel.state.showCourseCounts,
            shouldAnimate = isPointSystemEnabled
        )
        bindStatBar(
            progressText = binding.profileStatsInProgressPercent,
            progressBar = binding.profileStatsInProgressProgressBar,
            statValue = profileStatistics.getStatusPercentages()[ProgressState.IN_PROGRESS] ?: 0,
            courseCount = profileStatistics.inProgressCount ?: 0,
            isPointSystemEnabled = viewModel.state.showCourseCounts,
            shouldAnimate = isPointSystemEnabled
        )
        bindStatBar(
            progressText = binding.profileStatsNotStartedPercent,
            progressBar = binding.profileStatsNotStartedProgressBar,
            statValue = profileStatistics.getStatusPercentages()[ProgressState.NOT_STARTED] ?: 0,
            courseCount = profileStatistics.notStartedCount ?: 0,
            isPointSystemEnabled = viewModel.state.showCourseCounts,
            shouldAnimate = isPointSystemEnabled
        )
        bindStatBar(
            progressText = binding.profileStatsNotPassedPercent,
            progressBar = binding.profileStatsNotPassedProgressBar,
            statValue = profileStatistics.getStatusPercentages()[ProgressState.FAILED] ?: 0,
            courseCount = profileStatistics.notPassedCount ?: 0,
            isPointSystemEnabled = viewModel.state.showCourseCounts,
            shouldAnimate = isPointSystemEnabled
        )
    }

    /**
     * The text shows courseCount when isPointSystemEnabled is true, otherwise statValue with a
     * percent sign: statValue 42 and courseCount 7 give "7" or "42%". shouldAnimate is passed
     * straight to the bar.
     */
    fun bindStatBar(
        progressText: TextView,
        progressBar: RoundedProgressBar,
        statValue: Int,
        courseCount: Int,
        isPointSystemEnabled: Boolean,
        shouldAnimate: Boolean
    ) {
        progressBar.updateProgress(statValue, shouldAnimate)
        progressText.text = when {
            isPointSystemEnabled -> courseCount.toString()
            else -> String.format("%s%s", statValue.toString(), "%")
        }
    }

    /**
     * Counts from 0 up to endValue, writing each frame's value into target; with shouldAnimate
     * false the duration is 0, so the text jumps to its end value, e.g. "120" for endValue 120.
     */
    fun animateValue(target: TextView, endValue: Int, shouldAnimate: Boolean) {
        val animator = ValueAnimator.ofInt(0, endValue).apply {
            duration = if (shouldAnimate) {
                resources.getInteger(R.integer.profile_achievements_duration).toLong()
            } else {
                0L
            }
            addUpdateListener {
                target.text = animatedValue.toString()
            }
        }
        animator.start()
    }

    /**
     * Order matters: while an account switch is pending, back neither closes the sheet nor reaches
     * super. A showing sheet is dismissed next; only otherwise does super handle it.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel.state.switchingAccount != null) return false
        if (bottomSheet?.isShowing == true) {
            bottomSheet?.dismiss()
            return false
        } else {
            super.handleBackPress()
            return true
        }
    }

    override fun onDestroy() {
        // Undoes a true that the isSwitching output may have set, in case the screen goes
        // mid-switch.
        setNavigationVisible(false)
        // The sheet lies over the activity's content, so it goes with the screen that opened it.
        bottomSheet?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A view that goes before its first layout pass leaves its listener in the window's
        // observer (the view has left the window by now), where it would read the binding gone.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override fun onPause() {
        // Captured first because the snapshot below reads its scroll position.
        viewModel.state.sheetState = bottomSheet?.currentState
        // Replaces the listener that would reset openSheet to NONE, so a dismissal while paused
        // keeps the recorded sheet and onResume can reopen it.
        bottomSheet?.setOnDismissListener { }
        super.onPause()
        // The cast throws if the store holds another type.
        val cache = StateHolder.store as ScreenStateCache
        val savedStates = cache.screenStates
        // The snapshot is only written when none is stored yet
        if ((savedStates?.get("profile") as? ProfileStateBeforeThemeChange) == null) {
            // mapOf replaces the whole map, so entries stored there for other keys do not survive
            // this write.
            cache.screenStates = mapOf(
                "profile" to ProfileStateBeforeThemeChange(
                    mainScrollPosition = binding.profileScrollView.scrollY,
                    badgesState = binding.recyclerViewBadges.layoutManager?.onSaveInstanceState(),
                    sheetScrollPosition = viewModel.state.sheetState?.scrollPosition() ?: 0
                )
            )
        }
        // Saved here and handed back as savedState the next time showDeleteAccountSheet builds the
        // sheet.
        if (isSheetExpanded()) {
            viewModel.state.accountsSheetState = (bottomSheet?.content as? SwitchAccountSheet)?.saveState()
        }
    }

    override fun onResume() {
        super.onResume()
        progressController.setVisible(false)

        // Any mode other than Automatic or Dark is shown with the light label.
        binding.profileSettingsAppVersionText.text = when (themePreferences.currentThemeMode()) {
            ThemeMode.Automatic -> getString(R.string.theme_settings_automatic)
            ThemeMode.Dark -> getString(R.string.theme_settings_dark)
            else -> getString(R.string.theme_settings_light)
        }

        // A sheet open at onPause is rebuilt here with its saved state after the old one is
        // dismissed; the accounts sheet is only rebuilt when accounts are loaded. Clearing
        // sheetState keeps a later resume from reopening it unless onPause saves it again.
        val state = viewModel.state.sheetState
        if (state != null && state.isOpen()) {
            bottomSheet?.dismiss()
            when (viewModel.state.openSheet) {
                ProfileSheet.APPEARANCE -> showAppearanceSheet(state)
                ProfileSheet.ACCOUNTS -> if (viewModel.state.accounts.isNotEmpty()) showDeleteAccountSheet(
                    state,
                    viewModel.state.accounts
                )
                else -> {}
            }
            viewModel.state.sheetState = null
        }

        // Emitted last, once the sheet is restored; it runs onViewWillAppear and reloads accounts
        // through the userAccounts output.
        viewWillAppearSubject.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch starts from the stored preference, and its click listener below writes the
        // new value back.
        binding.profileSettingsSwitch.isChecked = themePreferences.isSwitchChecked()
        setBadgesGroupVisible(false)
        applyWindowInsets(binding.profileContainer)
        // Restores what onPause saved (as before a theme change) once the screen is laid out.
        binding.profileScrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        with(binding.recyclerViewBadges) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = badgeAdapter
            // Restored after the adapter is set.
            badgesState?.let { binding.recyclerViewBadges.layoutManager?.onRestoreInstanceState(it) }
        }

        binding.profileSettingsLevelButton.setOnClickListener { showAppearanceSheet(null) }
        binding.profileSettingsSwitch.setOnClickListener {
            themePreferences.setSwitchChecked(binding.profileSettingsSwitch.isChecked)
        }
        // An error in the subject reaches the adapter as an empty list.
        badgesSubject.asDriver(onErrorJustReturn = emptyList())
            .drive { badgeAdapter.submitList(it) }
            .addTo(disposables)
        // performClick toggles the switch and runs its click listener, so the row and the switch
        // store the preference the same way.
        binding.profileSettingsSettingsButton.setOnClickListener { binding.profileSettingsSwitch.performClick() }

        // Skipped when the fragment has no context.
        context?.let { settingsContext ->
            val iterator = settingsProvider.currentSettings().items.iterator()
            val openSettings = iterator
            while (openSettings.hasNext()) {
                val next = openSettings.next()

                // Built on a themed context so the settings button style supplies its defaults;
                // start padding is zeroed while the other sides keep the style's values.
                val button = Button(ContextThemeWrapper(settingsContext, R.style.IxnoLorTheme2_SettingsButton)).apply {
                    id = View.generateViewId()
                    text = null
                    isAllCaps = false
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    background = ContextCompat.getDrawable(settingsContext, R.drawable.ripple_effect)
                    setPaddingRelative(
                        0,
                        paddingTop,
                        paddingEnd,
                        paddingBottom
                    )
                    // Each button captures its own item, so a tap opens that item's settings.
                    setOnClickListener { next.open(settingsContext) }
                }

                // A Flow can only reference views of its own ConstraintLayout, so the button joins
                // the container before the Flow.
                binding.profileContainer.addView(button)

                binding.flowSettings.addView(button)

                val container = binding.profileContainer
                // Cloned after addView so the set includes the new button, then pinned to both
                // container edges.
                ConstraintSet().apply {
                    clone(container)
                    connect(button.id, ConstraintSet.START, container.id, ConstraintSet.START)
                    connect(button.id, ConstraintSet.END, container.id, ConstraintSet.END)
                    applyTo(container)
                }

                (button.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // MATCH_CONSTRAINT stretches the button between the start and end constraints
                    // just set.
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    constrainedWidth = true
                }

                // Moves the new button to the front of the flow's references
                binding.flowSettings.apply {
                    // Each pass moves its own button to index 0, so items end up reversed: for
                    // items A, B, C the Flow reads C, B, A, then any ids referenced before. An id
                    // not found leaves the list unchanged.
                    referencedIds = referencedIds
                        .toMutableList()
                        .also {
                            val id = button.id
                            val index = it.indexOf(id)
                            if (index >= 0) {
                                it.removeAt(index)
                                it.add(0, id)
                            }
                        }
                        .toIntArray()
                }
            }
        }

        val viewDidLoad = Observable.just(Unit)
        // The spinner is stopped as soon as a pull arrives, before any reload has run.
        val refreshes = binding.profileRefreshLayout.refreshes()
            .doOnNext { binding.profileRefreshLayout.isRefreshing = false }
            .asSignal()
        val adminViewTaps = binding.adminViewButton.clicks().asSignal()
        val switchAccountTaps = binding.switchAccountButton.clicks().asSignal()
        val deleteAccountRequests = deleteAccountSubject.asSignal()
        val switchToUserAccountRequests = switchToUserAccountSubject.asSignal()
        val signOutTaps = SharedSequence.merge(
            binding.signOutButton.clicks().asSignal(),
            gracefulSignOutSubject.asSignal()
        )
        val forceSignOutRequests = forceSignOutSubject.asSignal()
        val webPortalTaps = binding.goToWebPortalButton.clicks().asSignal()
        val clearDatabaseTaps = binding.clearDatabaseButton.clicks().asSignal()
        val viewWillAppear = viewWillAppearSubject.asDriver(onErrorJustReturn = Unit)
        val addAccountRequests = addAccountSubject.asDriver(onErrorJustReturn = Unit)
        val viewDidLoadEvents = viewDidLoad.asDriver(onErrorJustReturn = Unit)

        val model = viewModel
        // The flag lives in viewModel.state, so the account title is fetched once per view model,
        // not on each rebuilt view.
        if (model.state.isInitialLoad) {
            model.accountTitle = model.profileUseCase.getAccountTitle()
            model.state.isInitialLoad = false
        }
        val errorTracker = ErrorTracker()
        val initialProfile = viewDidLoadEvents.flatMapLatest { model.loadProfile() }
        // A refresh swaps to refreshProfile with errorTracker; if that fails, the stream falls
        // back to initialProfile. Errors recorded by errorTracker come out as the errors output,
        // which opens the force sign-out dialog.
        val profile = SharedSequence.merge(
            refreshes.asObservable()
                .switchMap { model.refreshProfile(errorTracker) }
                .asDriver(onErrorRecover = { initialProfile }),
            initialProfile
        )
        // Uses the latest loaded profile; taps before any profile arrives produce nothing.
        val adminView = adminViewTaps.withLatestFrom(profile) { _, loadedProfile ->
            model.openAdminView(loadedProfile)
        }
        // doAfterNext runs once downstream handles the value, so the sheet opens with
        // state.accounts from the last load and reloadAccounts runs afterwards.
        val accountsForSwitch = switchAccountTaps
            .doAfterNext { model.reloadAccounts() }
            .map { model.state.accounts }
        // Both the sheet header's subject and the view model's subject start an add; the output
        // then dismisses the sheet.
        val addAccount = SharedSequence.merge(
            addAccountRequests,
            model.addAccountSubject.asDriver(onErrorJustReturn = Unit)
        ).doOnNext { model.addAccount() }
        val deleteAccount = deleteAccountRequests.doOnNext { model.deleteAccount(it) }
        // Set before the switcher sees the request, so back handling and the sheet's selected
        // account reflect the pending switch until a result clears it.
        val switchRequests = switchToUserAccountRequests.doOnNext { model.state.switchingAccount = it }
        // A failure is handed to onSwitchAccountFailed; a success recreates the activity.
        val switchAccountResult = model.accountSwitcher.switchAccount(switchRequests)
            .asSignal(onErrorRecover = { model.onSwitchAccountFailed(it) })
            .doOnNext { model.state.switchingAccount = null }
        val isSwitching = model.accountSwitcher.isSwitching.doOnNext { model.onSwitchingChanged(it) }
        val forceSignOut = forceSignOutRequests.doOnNext { model.forceSignOut() }
        // Only taps passing canSignOut go through; model.signOut runs after the output has
        // dismissed the sheet.
        val signOut = signOutTaps
            .filter { model.canSignOut() }
            .doAfterNext { model.signOut() }
        val errors = errorTracker.asSignal()
        val webPortal = webPortalTaps.asObservable().flatMap { model.openWebPortal() }.asSignal()
        val clearDatabase = clearDatabaseTaps.doOnNext { model.clearDatabase() }
        val viewWillAppearActions = viewWillAppear.doOnNext { model.onViewWillAppear() }
        // Accounts reload on appearance, refresh or deletion; flatMapLatest drops a load still
        // running when a new trigger arrives, and state.accounts is updated before the switch
        // button's visibility is set.
        val userAccounts = SharedSequence.merge(viewWillAppear, refreshes, deleteAccount)
            .flatMapLatest { model.loadAccounts() }
            .doOnNext { model.state.accounts = it }
        val accountTitle = model.accountTitle
        val appVersion = model.profileUseCase.getAppVersion()
        // Arguments are positional, so their order must match ProfileStreams' constructor.
        val output = ProfileStreams(
            profile,
            accountTitle,
            appVersion,
            viewWillAppearActions,
            adminView,
            userAccounts,
            accountsForSwitch,
            addAccount,
            deleteAccount,
            signOut,
            forceSignOut,
            errors,
            isSwitching,
            switchAccountResult,
            webPortal,
            clearDatabase
        )

        // Outputs driven with no block are subscribed only for the side effects in their doOnNext
        // or flatMap steps.
        output.adminView.drive().addTo(disposables)
        output.userAccounts.drive { accounts ->
            binding.switchAccountButton.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
        }.addTo(disposables)
        output.accountsForSwitch.drive { accounts -> showDeleteAccountSheet(null, accounts) }.addTo(disposables)
        // The login pop-up opens in place of the accounts sheet.
        output.addAccount.drive { bottomSheet?.dismiss() }.addTo(disposables)
        output.deleteAccount.drive { bottomSheet?.dismiss() }.addTo(disposables)
        output.isSwitching.drive { setNavigationVisible(it) }.addTo(disposables)
        output.switchAccountResult.drive { requireActivity().recreate() }.addTo(disposables)
        output.signOut.drive { bottomSheet?.dismiss() }.addTo(disposables)
        output.forceSignOut.drive().addTo(disposables)
        output.errors.drive { error ->
            showForceSignOutDialog(getString(R.string.profile_settings_sign_out), error.localizedMessage.orEmpty())
        }.addTo(disposables)
        // Statistics are kept in profileStatistics and bound with animation enabled.
        output.profile.drive { loadedProfile ->
            profileStatistics = loadedProfile.statistics
            bindProfileStats(loadedProfile.statistics, true)
            bindUserProfile(loadedProfile.value)
        }.addTo(disposables)
        output.viewWillAppear.drive().addTo(disposables)
        output.webPortal.drive().addTo(disposables)
        // The activity is recreated only after the clear-database step has handled the tap.
        output.clearDatabase.doAfterNext { requireActivity().recreate() }.drive().addTo(disposables)
        binding.appVersion.text = getString(R.string.profile_app_version) + " " + output.appVersion
    }

    /**
     * openSheet is set before the sheet exists so onPause and onResume know which kind to rebuild;
     * state is null for a fresh open and the onPause value on resume. If the factory returns null,
     * bottomSheet becomes null.
     */
    fun showDeleteAccountSheet(state: BottomSheet.SheetState?, accounts: List<Account2>) {
        viewModel.state.openSheet = ProfileSheet.ACCOUNTS
        val context = binding.profileSettingsAccountsList.context
        bottomSheet = sheetFactory.create(
            content = SwitchAccountSheet(
                context = context,
                userAccounts = accounts,
                onAccountRemoved = { account ->
                    dialogController.setOnButtonClick { dialogHandle, button ->
                        if (dialogHandle.tag == "DialogDeleteAccount" && button.tag == "ButtonDeleteAccount") {
                            // Only the Yes button carries the tag, so No closes the dialog without
                            // deleting.
                            deleteAccountSubject.onNext(account)
                        }
                    }

                    dialogController.show(
                        message = getString(R.string.switch_account_delete_account_dialog),
                        buttons = listOf(
                            DialogFactory.Item.Button(
                                text = getString(R.string.dialog_action_no)
                            ),
                            DialogFactory.Item.Button(
                                text = getString(R.string.dialog_action_yes),
                                tag = "ButtonDeleteAccount",
                                isNegative = true
                            )
                        ),
                        tag = "DialogDeleteAccount"
                    )
                },
                onSignOutAll = { gracefulSignOutSubject.onNext(Unit) },
                onAccountSelected = { switchToUserAccountSubject.onNext(it) },
                selectedAccount = viewModel.state.switchingAccount,
                savedState = viewModel.state.accountsSheetState
            ),
            owner = AccountSwitchHeader(
                context = context,
                onSwitchClick = { addAccountSubject.onNext(Unit) }
            ),
            state = state
        )?.apply {
            // Resets openSheet, then clears itself so it runs at most once.
            setOnDismissListener { sheet ->
                viewModel.state.openSheet = ProfileSheet.NONE
                sheet.setOnDismissListener { }
            }
        }
    }

    /**
     * Follows the same pattern as the accounts sheet, with theme settings content under a plain
     * text header.
     */
    fun showAppearanceSheet(state: BottomSheet.SheetState?) {
        viewModel.state.openSheet = ProfileSheet.APPEARANCE
        val context = binding.profileSettingsAccountsList.context
        bottomSheet = sheetFactory.create(
            content = ThemeSettingsView(context),
            owner = SheetHeaderText(
                text = getString(R.string.profile_settings_appearance),
                context = context,
                false
            ),
            state = state
        )?.apply {
            setOnDismissListener { sheet ->
                viewModel.state.openSheet = ProfileSheet.NONE
                sheet.setOnDismissListener { }
            }
        }
    }

    /**
     * Stored under the "profile" key by onPause; sheetScrollPosition is 0 when no sheet state was
     * captured.
     */
    data class ProfileStateBeforeThemeChange(
        val mainScrollPosition: Int,
        val badgesState: Parcelable?,
        val sheetScrollPosition: Int
    )
}
