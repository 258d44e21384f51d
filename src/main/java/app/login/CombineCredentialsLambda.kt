/*
 * Builds a fresh LoginInfo from the four inputs, stores it as uiState.loginInfo and returns it.
 */
package app.login

import app.common.AnyBranchLookup as Branch
import app.model.Branch as DomainBranch

class CombineCredentialsLambda(private val viewModel: LoginViewModel) : (String, Branch, String, String) -> LoginViewModel.LoginInfo {

    override fun invoke(
        domainValue: String,
        branch: Branch,
        usernameValue: String,
        passwordValue: String
    ) = viewModel.uiState.run {
        // The branch value is cast to the model Branch, or to null. A non-null value of any other
        // type throws ClassCastException.
        loginInfo = LoginViewModel.LoginInfo(domainValue, branch.value as DomainBranch?, usernameValue, passwordValue)
        loginInfo
    }
}
