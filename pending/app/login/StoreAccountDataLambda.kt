package app.login

import account.Account

class StoreAccountDataLambda(private val viewModel: LoginViewModel) : (Account) -> Unit {

    override fun invoke(result: Account) {
        // Overwrites any previously selected account.
        viewModel.uiState.selectedAccount = result
    }
}
