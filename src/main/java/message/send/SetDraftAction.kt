/*
 * When invoked, it replaces the send view model's current draft with the given draft.
 */
package message.send

import app.messages2.MessageDraft

internal class SetDraftAction(
    private val fragment: MessageSendFragment,
    private val value: MessageDraft
) : Function0<Unit> {

    override fun invoke() {
        fragment.getViewModel().draftState.currentDraft = value
    }
}
