/*
 * Filter predicate that passes only result wrappers whose value is non-null.
 */
package app.discussion

import app.common.AnyBranchLookup as BranchLookup

internal object ResultHasValue : (BranchLookup) -> Boolean {
    override fun invoke(result: BranchLookup): Boolean {
        return result.value != null
    }
}
