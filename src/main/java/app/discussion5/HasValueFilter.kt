/*
 * Keeps only lookups that hold a non-null value.
 */
package app.discussion5

import discussion.Post
import app.common.BranchLookup

object HasValueFilter :
    (BranchLookup<Post>) -> Boolean {
    override fun invoke(it: BranchLookup<Post>) = it.value != null
}
