package app.discussion

import app.result.BranchLookup

internal object ResultToError : (BranchLookup) -> Throwable {
    /**
     * Throws unless the value is a non-null Throwable.
     */
    override fun invoke(result: BranchLookup): Throwable {
        return result.value!! as Throwable
    }
}
