/*
 * Holds the profile screen's collaborators, its mutable screen state and its event subjects, which
 * the small handler lambdas in this package reach through a reference to this view model. The
 * handlers use its router for navigation and its session, sync and auth sources for work, and some
 * of them read or clear fields of the shared State. The output task turns a chosen account into a
 * device registration whose result is paired with that same account.
 */
package app.profile

import app.ui.common.BottomSheet
import android.os.Parcelable
import ui.bindings.TaskViewModel
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import com.ixnolor.android.core.domain.entities.user.UserProfile
import app.auth.AuthService
import app.auth.DomainLoginResult
import app.auth.SessionSource
import app.auth.SyncRepository
import hi.SharedSource
import app.router.Router
import app.common.BranchLookup
import app.util2.Logger2
import io.reactivex.rxjava3.subjects.PublishSubject
import app.migration.MigrationEngine

class ProfileViewModel(
    crashLog: Logger2,
    val router: Router,
    val profileUseCase: SessionSource,
    val userAccountUseCase: SyncRepository,
    val loginUseCase: AuthService
) : TaskViewModel() {

    init {
        crashLog.logWarning("SCREEN: Profile")
    }

    /**
     * Bundle of the streams and plain values that a screen binds to.
     */
    data class Output(
        val userProfile: SharedSource<MigrationEngine, BranchLookup<UserProfile>>,
        val domain: String,
        val appVersion: String,
        val navigation: SharedSource<MigrationEngine, Unit>,
        val showAdminView: SharedSource<MigrationEngine, Unit>,
        val userAccounts: SharedSource<MigrationEngine, List<Account2>>,
        val showSwitchAccount: SharedSource<MigrationEngine, List<Account2>>,
        val addAccount: SharedSource<MigrationEngine, Unit>,
        val deleteAccount: SharedSource<MigrationEngine, Account2>,
        val gracefulSignOutResult: SharedSource<MigrationEngine, ProfileAction>,
        val forceSignOut: SharedSource<MigrationEngine, Unit>,
        val isLoading: SharedSource<MigrationEngine, Boolean>,
        val isSwitchingUserAccounts: SharedSource<MigrationEngine, Boolean>,
        val switchAccountResultWithAccount: SharedSource<MigrationEngine, SwitchAccountLoginResultWithAccount>,
        val webPortal: SharedSource<MigrationEngine, Unit>,
        val clearDb: SharedSource<MigrationEngine, Unit>
    )

    /**
     * Mutable state kept per instance; its fields are vars because handlers change them in place,
     * such as clearing currentlySwitchingToAccount or isPendingSuccessfulAccountSwitchHandling.
     */
    data class State(
        var justRefreshed: Boolean = true,
        var shouldShowAbsoluteValues: Boolean = false,
        var sheet: BottomSheet.SheetState? = null,
        var activeSheetContent: Int = 1,
        var userAccounts: List<Account2> = listOf(),
        var currentlySwitchingToAccount: Account2? = null,
        var userAccountsState: Parcelable? = null,
        var isPendingSuccessfulAccountSwitchHandling: Boolean = false,
        var isFirstAppearance: Boolean = true
    )

    val state: State = State()
    val refreshSignal = PublishSubject.create<Unit>()
    val addAccountSubject: PublishSubject<Unit> = PublishSubject.create()
    var domain: String = ""
    /**
     * For each account passed in, registers the device and wraps the result together with that
     * account, so the receiver knows which account the result belongs to.
     */
    val output: TaskViewModel.ObservableTask<Account2, SwitchAccountLoginResultWithAccount> =
        createTask<Account2, SwitchAccountLoginResultWithAccount> { userAccount ->
            loginUseCase.registerDevice(userAccount).map<SwitchAccountLoginResultWithAccount> {
                // Uses loginResult when present and domainSetResult when it is null; on error the
                // account is marked loginFailed before the error passes on.
                SwitchAccountLoginResultWithAccount(it.loginResult ?: it.domainSetResult, userAccount)
            }.doOnError { userAccount!!.loginFailed = true }
        }

    /**
     * Sign-out variants chosen by SignOutActionMapper: SignOutOfAll carries the total account
     * count, while SignOut carries only the online flag.
     */
    sealed class ProfileAction {
        data class SignOutOfAll(val isOnline: Boolean, val userAccountCount: Int) : ProfileAction()
        data class SignOut(val isOnline: Boolean) : ProfileAction()
    }

    data class SwitchAccountLoginResultWithAccount(val loginResult: DomainLoginResult, val userAccount: Account2?)
}
