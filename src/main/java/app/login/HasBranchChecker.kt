/*
 * Predicate that passes a branch lookup only when it holds a non-null branch.
 */
package app.login

import app.common.AnyBranchLookup as BranchLookup

object HasBranchChecker : Function1<BranchLookup, Boolean> {

    override fun invoke(it: BranchLookup): Boolean {
        return it.branch != null
    }
}
