/*
 * Each call creates a new recipient selection fragment whose setup action receives both the
 * fragment and the stored draft.
 */
package app.screens

import app.recipients.SelectRecipientsFragment
import app.recipients.SetRecipientsState
import app.messages2.MessageDraft

class MessageComposerFactory(val messageDraft: MessageDraft) : Function0<Any>
{
    override fun invoke() = SelectRecipientsFragment().also { it.setupAction = SetRecipientsState(it, messageDraft) }
}
