/*
 * Replaces the view model's draft with the given one when invoked.
 */
package app.recipients

import app.messages2.MessageDraft

class SetRecipientsState(val fragment: SelectRecipientsFragment, val state: MessageDraft) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.state = state
    }

}
