/*
 * Callback that queues a sync for the chosen account through the view model's account use case.
 */
package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2

class AccountSelectHandler(private val viewModel: LoginViewModel) : Function1<Account2, Unit> {

    override fun invoke(it: Account2) {
        viewModel.accountUseCase.queueSync(it)
    }
}
