/*
 * Turns the stored force-sign-out reason into a string resource, wrapped in a
 * ForceSignOutNotification inside a BranchLookup. The stored string is compared with the names of
 * four SignOutReason constants; for example, "DomainError" maps to
 * R.string.force_sign_out_domain_error. Any other value returns straight out of the when with a
 * null-valued lookup and skips the wrapping step. Downstream, HasResultPredicate filters out those
 * empty lookups before UnwrapSwitchResult reads the value.
 */
package app.login

import app.login.LoginViewModel.ForceSignOutNotification
import app.common.BranchLookup
import state.SignOutReason
import com.ixnolor.android.application.R

class SignOutMessageMapper(
    private val viewModel: LoginViewModel
): Function1<Unit, BranchLookup<ForceSignOutNotification>> {
    override fun invoke(p1: Unit): BranchLookup<ForceSignOutNotification> {
        return viewModel.uiState.forceSignOutError.run {
            when (this) {
                SignOutReason.SignedOutByServer.name -> {
                    R.string.force_sign_out_by_server
                }

                SignOutReason.InvalidDomainURL.name -> {
                    R.string.force_sign_out_invalid_domain
                }

                SignOutReason.TermsOfServiceRejected.name -> {
                    R.string.force_sign_out_tos_rejected
                }

                SignOutReason.DomainError.name -> {
                    R.string.force_sign_out_domain_error
                }

                else -> return BranchLookup<ForceSignOutNotification>(value = null)
            }
        }.run {
            // Only reached with one of the four resource ids, so the notification built here
            // always carries a resource.
            BranchLookup<ForceSignOutNotification>(
                value = ForceSignOutNotification(signOutReasonRes = this)
            )
        }
    }
}
