/*
 * Unwraps a result's value as Throwable; null values must be filtered out first.
 */
package app.discussion

import app.common.AnyBranchLookup as BranchLookup

internal object ResultToError : (BranchLookup) -> Throwable {
    override fun invoke(result: BranchLookup): Throwable {
        return result.value!! as Throwable
    }
}
