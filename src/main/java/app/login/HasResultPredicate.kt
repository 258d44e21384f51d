/*
 * True only when the BranchLookup holds a non-null value, which is the precondition for
 * UnwrapSwitchResult.
 */
package app.login

import app.common.BranchLookup

object HasResultPredicate : Function1<BranchLookup<*>, Boolean> {
    override fun invoke(optional: BranchLookup<*>): Boolean {
        return optional.value != null
    }
}
