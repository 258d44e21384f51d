/*
 * Handles a branch lookup result. It stores the chosen branch (possibly null) in the view model's
 * login info and derives a branch key. Depending on the login type, it then starts a
 * password-reset request or a domain check with that key. The resulting observable is wrapped in a
 * shared stream, with ErrorToResultMapper passed as the second argument.
 */
package app.login

import app.common.BranchLookup
import app.model.Branch
import hi.SharedStreamFactory

class BranchLoginHandler(private val viewModel: LoginViewModel) : Function1<BranchLookup<Branch>, Any> {

    override fun invoke(branch: BranchLookup<Branch>): Any {
        val selectedBranch = branch.branch
        viewModel.uiState.loginInfo.branch = selectedBranch
        // The key falls back from code to name to the empty string; a branch with no code named
        // "North" gives "North", and a null branch gives "".
        var branchCode = selectedBranch?.code()
        if (branchCode == null) {
            branchCode = if (selectedBranch == null) "" else selectedBranch.name ?: ""
        }
        // Any login type other than the four constants throws, so uiState.loginType must hold one
        // of them before this runs.
        val obs = when (viewModel.uiState.loginType) {
            LoginViewModel.LOGIN_TYPE_CREDENTIALS, LoginViewModel.LOGIN_TYPE_SAML_CREDENTIALS ->
                viewModel.loginUseCase.requestPasswordReset(branchCode)
            LoginViewModel.LOGIN_TYPE_SSO_BRANCH, LoginViewModel.LOGIN_TYPE_SSO_JWT ->
                viewModel.loginUseCase.verifyDomain(branchCode)
            else -> throw NoWhenBranchMatchedException()
        }

        val initial = ErrorToResultMapper
        return SharedStreamFactory.fromObservableWithFallback(obs, initial)
    }
}
