/*
 * Same non-null value test, applied to the view model's error stream.
 */
package app.discussion

import app.common.AnyBranchLookup as BranchLookup

internal object ResultHasValueCheck : (BranchLookup) -> Boolean {
    override fun invoke(result: BranchLookup): Boolean {
        return result.value != null
    }
}
