/*
 * True when the branch lookup carries a non-null value.
 */
package app.message.reply

import app.common.AnyBranchLookup as BranchLookup

object HasResultPredicate : Function1<BranchLookup, Boolean> {
    
    override fun invoke(value: BranchLookup): Boolean {
        return value.value != null
    }
}
