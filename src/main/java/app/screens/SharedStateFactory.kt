/*
 * Each call returns a new message list fragment with no setup action.
 */
package app.screens

import app.message.folder.MessageListFragment

object SharedStateFactory : Function0<Any>
{
    override fun invoke() = MessageListFragment()
}
