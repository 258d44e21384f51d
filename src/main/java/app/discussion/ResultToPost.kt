/*
 * Unwraps a result's value as Post; it is only applied after filtering by ResultHasValue.
 */
package app.discussion

import discussion.Post
import app.common.AnyBranchLookup as BranchLookup

internal object ResultToPost : (BranchLookup) -> Post {
    override fun invoke(result: BranchLookup): Post {
        return result.value!! as Post
    }
}
