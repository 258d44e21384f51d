/*
 * Predicate that keeps only lookups whose value is not null.
 */
package app.ilt

import app.common.AnyBranchLookup as BranchLookup

object NonNullSessionFilter : (BranchLookup) -> Boolean {
    override fun invoke(it: BranchLookup): Boolean = it.value != null
}
