/*
 * Extracts the held post, asserting that it is non-null.
 */
package app.discussion5

import discussion.Post
import app.common.BranchLookup

object ValueUnwrapper : (BranchLookup<Post>) -> Post {
    override fun invoke(it: BranchLookup<Post>): Post = it.value!!
}
