/*
 * Creates a MessageSingleFragment on each invoke and sets its onCreateAction to an
 * AssignMessageAction holding that fragment and the captured MessageItem.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.message.reply.AssignMessageAction
import app.message.reply.MessageSingleFragment
import app.messages.MessageItem

class MessageScreenFactory(private val message: MessageItem) : () -> Fragment {
    override fun invoke(): Fragment {
        return MessageSingleFragment().also { fragment ->
            fragment.onCreateAction = AssignMessageAction(fragment, message)
        }
    }

}
