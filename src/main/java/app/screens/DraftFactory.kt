/*
 * Each call builds a new message send fragment whose setup action carries the stored draft into
 * it.
 */
package app.screens

import message.send.MessageSendFragment
import message.send.SetDraftAction
import app.messages2.MessageDraft

class DraftFactory(val messageDraft: MessageDraft) : Function0<Any>
{
    override fun invoke(): Any = MessageSendFragment().also { it.setupAction = SetDraftAction(it, messageDraft) }
}
