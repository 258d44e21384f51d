/*
 * Each call returns a new discussion edit fragment whose setup action is bound to that same
 * fragment.
 */
package app.screens

import app.discussion.edit.DiscussionEditFragment
import app.discussion.edit.DiscussionFieldAction

object DiscussionEditFactory : Function0<Any>
{
    override fun invoke() = DiscussionEditFragment().also { it.setupAction = DiscussionFieldAction(it, null, null) }
}
