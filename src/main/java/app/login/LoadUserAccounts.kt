package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import hi.SharedStreamFactory

class LoadUserAccounts(
    private val viewModel: LoginViewModel
): Function1<Unit, Any> {
    override fun invoke(unit: Unit): Any {
        // Loaded accounts are filtered and kept in the UI state; false is the stream's default value.
        return SharedStreamFactory.fromObservableWithDefault(
            source = viewModel.accountUseCase.getPendingSync()
                .map { accounts: List<Account2> ->
                    // For login type 3 only, an account is kept when its branch matches the chosen
                    // branch and its username the entered one, or when its domain equals the username.
                    val info = viewModel.uiState.loginInfo
                    val list = if (viewModel.uiState.loginType == 3) accounts.filter {
                        (it.branch == info.branch?.name && it.username == info.username) || it.domain == info.username
                    } else accounts
                    viewModel.uiState.userAccounts = list
                    // True when at least one account remains.
                    list.isNotEmpty()
                },
            element = false
        )
    }
}
