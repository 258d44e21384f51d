package app.profile

import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ScrollView
import app.auth.SessionSource
import app.common.BranchLookup
import app.course4.ProgressState
import app.course4.Scorable
import app.mapping.ModelMapper
import app.migration.MigrationEngine
import app.navigation.ActivityKoinHolder
import app.profile2.ProfileBadge
import app.router.Router
import app.router.ScreenCommand
import app.screens.ProfileScreenFactory
import app.screens.Screen
import app.screens.UrlFactory
import app.ui.common.BottomSheet
import badges.BadgeItemViewModel
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import com.ixnolor.android.core.domain.entities.user.UserProfile
import course.ProgressSummary
import filebrowser.Direction
import filebrowser.ViewState
import hi.SharedSource
import hi.SharedStreamFactory
import listeners.ListenerRegistry
import io.reactivex.rxjava3.core.Observable
import reactive.ErrorTracker
import reactive.asDriver
import ui.binding.ProfileBinding
import ui.bindings.TaskViewModel

/** The sheet the profile screen shows; its ordinal is the state's activeSheetContent (1, NONE, by default). */
enum class ProfileSheet { ACCOUNTS, NONE, APPEARANCE }

/** The streams the profile screen binds, one per value or event it shows or reacts to. */
class ProfileStreams(
    val profile: SharedSource<MigrationEngine, BranchLookup<UserProfile>>,
    val accountTitle: String,
    val appVersion: String,
    val viewWillAppear: SharedSource<MigrationEngine, Unit>,
    val adminView: SharedSource<MigrationEngine, Unit>,
    val userAccounts: SharedSource<MigrationEngine, List<Account2>>,
    val accountsForSwitch: SharedSource<MigrationEngine, List<Account2>>,
    val addAccount: SharedSource<MigrationEngine, Unit>,
    val deleteAccount: SharedSource<MigrationEngine, Account2>,
    val signOut: SharedSource<MigrationEngine, Unit>,
    val forceSignOut: SharedSource<MigrationEngine, Unit>,
    val errors: SharedSource<MigrationEngine, Throwable>,
    val isSwitching: SharedSource<MigrationEngine, Boolean>,
    val switchAccountResult: SharedSource<MigrationEngine, ProfileViewModel.SwitchAccountLoginResultWithAccount>,
    val webPortal: SharedSource<MigrationEngine, Unit>,
    val clearDatabase: SharedSource<MigrationEngine, Unit>
)

// The screen state under the names the fragment uses.

var ProfileViewModel.State.openSheet: ProfileSheet
    get() = ProfileSheet.entries.getOrElse(activeSheetContent) { ProfileSheet.NONE }
    set(value) { activeSheetContent = value.ordinal }

var ProfileViewModel.State.switchingAccount: Account2?
    get() = currentlySwitchingToAccount
    set(value) { currentlySwitchingToAccount = value }

var ProfileViewModel.State.accounts: List<Account2>
    get() = userAccounts
    set(value) { userAccounts = value }

var ProfileViewModel.State.sheetState: BottomSheet.SheetState?
    get() = sheet
    set(value) { sheet = value }

var ProfileViewModel.State.accountsSheetState: Parcelable?
    get() = userAccountsState
    set(value) { userAccountsState = value }

/** Labels show course counts instead of percentages. */
val ProfileViewModel.State.showCourseCounts: Boolean get() = shouldShowAbsoluteValues

var ProfileViewModel.State.isInitialLoad: Boolean
    get() = isFirstAppearance
    set(value) { isFirstAppearance = value }

// What the profile screen asks of its view model.

/** The account's title: its domain. */
var ProfileViewModel.accountTitle: String
    get() = domain
    set(value) { domain = value }

/** The signed-in account's domain. */
fun SessionSource.getAccountTitle(): String = getDisplayDomain()

/** The stored profile; an error gives an empty lookup. */
fun ProfileViewModel.loadProfile(): SharedSource<MigrationEngine, BranchLookup<UserProfile>> =
    profileUseCase.getProfile().asDriver(onErrorJustReturn = BranchLookup<UserProfile>(null))

/** Fetches the profile from the server; errors go to [errorTracker]. */
fun ProfileViewModel.refreshProfile(errorTracker: ErrorTracker): Observable<BranchLookup<UserProfile>> =
    errorTracker.track(profileUseCase.fetchProfile(true))

fun ProfileViewModel.openAdminView(profile: BranchLookup<UserProfile>) {
    router.navigate(ScreenCommand(Screen.ADMIN_VIEW, ProfileScreenFactory))
}

fun ProfileViewModel.reloadAccounts() {
    refreshSignal.onNext(Unit)
}

/** The stored accounts, starting from an empty list; read again on each [reloadAccounts]. */
fun ProfileViewModel.loadAccounts(): SharedSource<MigrationEngine, List<Account2>> =
    SharedStreamFactory.fromObservableWithDefault(
        refreshSignal.startWithItem(Unit).switchMap { userAccountUseCase.getPendingSync() },
        listOf()
    )

fun ProfileViewModel.addAccount() = AddAccountHandler(this).invoke(Unit)

/** Removes the account from the stored accounts. */
fun ProfileViewModel.deleteAccount(account: Account2) = userAccountUseCase.queueSync(account)

/** Signs in to a chosen account. */
val ProfileViewModel.accountSwitcher: TaskViewModel.ObservableTask<Account2, ProfileViewModel.SwitchAccountLoginResultWithAccount>
    get() = output

fun TaskViewModel.ObservableTask<Account2, ProfileViewModel.SwitchAccountLoginResultWithAccount>.switchAccount(
    requests: SharedSource<MigrationEngine, Account2>
): Observable<ProfileViewModel.SwitchAccountLoginResultWithAccount> = bindTrigger(requests)

val TaskViewModel.ObservableTask<Account2, ProfileViewModel.SwitchAccountLoginResultWithAccount>.isSwitching: SharedSource<MigrationEngine, Boolean>
    get() = runningFlag

/** A failed switch gives no result; the account is already marked as failed. */
fun ProfileViewModel.onSwitchAccountFailed(error: Throwable): SharedSource<MigrationEngine, ProfileViewModel.SwitchAccountLoginResultWithAccount> =
    SharedSource.empty()

fun ProfileViewModel.onSwitchingChanged(isSwitching: Boolean) = ClearSwitchingAccountHandler(this).invoke(isSwitching)

/** Signs out at once. */
fun ProfileViewModel.forceSignOut() = profileUseCase.refreshSession()

/** No sign-out while an account switch is running. */
fun ProfileViewModel.canSignOut(): Boolean = state.currentlySwitchingToAccount == null

fun ProfileViewModel.signOut() = profileUseCase.refreshSession()

/** Opens the account's web address (its domain) in the app's own web view; nothing without one that parses. */
fun ProfileViewModel.openWebPortal(): Observable<Unit> = Observable.fromCallable {
    val domain = profileUseCase.getDisplayDomain().takeIf { it.isNotEmpty() } ?: return@fromCallable
    val url = if (domain.startsWith("http")) domain else "https://$domain"
    val startUri = try { Uri.parse(url) } catch (th: Throwable) { null } ?: return@fromCallable
    router.navigate(ScreenCommand(Screen.SELF_CONTAINED_WEBVIEW, UrlFactory(startUri)), Router.Option.Push)
}

/** Clears the offline data; the account and its courses stay. */
fun ProfileViewModel.clearDatabase() = profileUseCase.resetSession()

fun ProfileViewModel.onViewWillAppear() = NavigateToDashboardHandler(this).invoke(Unit)

/** Shows the user: the name, e-mail, and the gamification's points, level and badges, each hidden while absent. */
fun ProfileFragment.bindUserProfile(profile: UserProfile?) {
    binding.profileName.text = profile?.name_formatted.orEmpty()
    binding.profileEmail.text = profile?.email.orEmpty()
    val gamification = profile?.getGamification()
    setPointsVisible(gamification?.points != null)
    animateValue(binding.profilePointsNumber, gamification?.points ?: 0, true)
    setLevelVisible(gamification?.level != null)
    animateValue(binding.profileLevelNumber, gamification?.level ?: 0, true)
    val badges = gamification?.badges.orEmpty()
    setBadgesVisible(gamification != null)
    animateValue(binding.badgesNumber, badges.size, true)
    setBadgesGroupVisible(badges.isNotEmpty())
    badgesSubject.onNext(badges.map { BadgeItemViewModel(ProfileBadge(it)) })
}

// The course statistics of the profile.

/** The course counts of the loaded profile; all missing while none is loaded. */
val BranchLookup<UserProfile>.statistics: Scorable get() = value?.getCourseProgress() ?: NoCourseProgress

private object NoCourseProgress : Scorable {
    override val score: Int? = null
    override val maxScore: Int? = null
    override val attempts: Int? = null
    override val passScore: Int? = null
}

/** The four course counts (CourseProgressDb: completed, started, remaining, total). */
val Scorable.completedCount: Int? get() = score
val Scorable.inProgressCount: Int? get() = attempts
val Scorable.notStartedCount: Int? get() = passScore
val Scorable.notPassedCount: Int? get() = maxScore

/** Each count's share in whole percent, adding up to 100. */
fun Scorable.getStatusPercentages(): Map<ProgressState, Int> = ModelMapper.getStatusPercentages(object : ProgressSummary {
    override val completed: Int? = completedCount
    override val notStarted: Int? = notStartedCount
    override val inProgress: Int? = inProgressCount
    override val failed: Int? = notPassedCount
})

// The snapshot store that outlives the activity (as on a theme change), under the fragment's names.

val ListenerRegistry.Companion.store: ActivityKoinHolder get() = listener

var ActivityKoinHolder.screenStates: Map<String, Any?>?
    get() = extras
    set(value) { extras = value }

// What ProfileLayoutListener restores after a theme change, under the names it uses.

internal fun ProfileFragment.getBinding2(): ProfileBinding = binding

val ProfileBinding.scrollView: ScrollView get() = profileScrollView

internal fun ProfileFragment.getViewModel(): ProfileViewModel = viewModel

/** The saved sheet of the screen, which onResume reopens while it is visible. */
fun ProfileViewModel.getSheet(): ProfileViewModel.State = state

fun ProfileViewModel.State.setState(value: BottomSheet.SheetState?) {
    sheet = value
}

fun ProfileViewModel.State.setVisible(visible: Boolean) {
    sheet = sheet?.let { BottomSheet.SheetState(visible, it.scrollY) }
}

var ProfileFragment.savedRecyclerState: Parcelable?
    get() = badgesState
    set(value) { badgesState = value }

// Settings, sheets and insets.

fun ViewState.currentThemeMode(): Direction = direction

/** The settings switch keeps the stored settings.enabled flag. */
fun ViewState.isSwitchChecked(): Boolean = hidden

fun ViewState.setSwitchChecked(checked: Boolean) {
    hidden = checked
}

fun BottomSheet.dismiss() {
    tryDismiss()
}

fun BottomSheet.SheetState.isOpen(): Boolean = visibility

fun BottomSheet.SheetState.scrollPosition(): Int = scrollY

internal fun SwitchAccountSheet.saveState(): Parcelable? = saveLayoutState()

internal fun ProfileFragment.applyWindowInsets(view: View) = applyPadding(view)
