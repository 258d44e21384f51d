/*
 * Saves the received account as uiState.selectedAccount, replacing any earlier one.
 * ClearDomainStateLambda may clear it later.
 */
package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccount as Account

class StoreAccountDataLambda(private val viewModel: LoginViewModel) : (Account) -> Unit {

    override fun invoke(result: Account) {
        viewModel.uiState.selectedAccount = result
    }
}
