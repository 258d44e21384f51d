package app.terms

import app.common.BranchLookup
import userdata.UserStatus

/**
 * Keeps the loaded terms in the view model, so a recreated screen shows them without loading again.
 */
class TermsLoadResultHandler(private val viewModel: TermsViewModel) : (BranchLookup<UserStatus?>) -> Unit {
    override fun invoke(result: BranchLookup<UserStatus?>) {
        result.value?.let { viewModel.state.termsResponse = it }
    }
}
