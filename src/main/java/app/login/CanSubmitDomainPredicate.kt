/*
 * Filters domain results paired with a rescan flag so that only results that should go on to
 * submission pass. A true flag lets through every result except Empty. A false flag lets through
 * only a DomainSet whose integration has SSO enabled and whose branches are an empty list, or that
 * has a default branch, or whose config enables branch login with a preset branch. For example, a
 * DomainSet with SSO on, branches null, no default branch and branch login disabled yields false.
 */
package app.login

import app.auth.DomainLoginResult as LoginResult

class CanSubmitDomainPredicate(
    private val viewModel: LoginViewModel
): Function1<Pair<LoginResult, Boolean>, Boolean> {
    override fun invoke(domainSubmitAndTrigger: Pair<LoginResult, Boolean>): Boolean {
        val domainResult = domainSubmitAndTrigger.first
        val requestedRescan = domainSubmitAndTrigger.second

        return when (domainResult) {
            is LoginResult.DomainSet -> {
                when {
                    requestedRescan -> true
                    else -> {
                        val account = domainResult.domainInfo

                        if (account != null && account.integration?.ssoEnabled == true) {
                            when {
                                // A null branch list does not match here, because null == true is
                                // false, so evaluation falls through to the default-branch check.
                                account.branches?.isEmpty() == true -> true

                                !account.defaultBranch.isNullOrEmpty() ||
                                        (viewModel.config.isBranchLoginEnabled() &&
                                                viewModel.config.hasPresetBranch()) -> true

                                else -> false
                            }
                        } else false
                    }
                }
            }

            is LoginResult.BranchSet,
            is LoginResult.Failure,
            LoginResult.Cleared -> requestedRescan

            // Empty is rejected even when a rescan was requested.
            LoginResult.Empty -> false

        }
    }
}
