/*
 * Stores a lookup's value in the terms state, casting it to UserStatus, so any other value type
 * throws ClassCastException.
 */
package app.terms

import app.common.AnyBranchLookup as BranchLookup
import userdata.UserStatus

class TermsResponseHandler(
    private val viewModel: TermsViewModel,
) : (BranchLookup) -> Unit {
    override fun invoke(p1: BranchLookup) {
        viewModel.state.termsResponse = p1.value as UserStatus
    }
}
