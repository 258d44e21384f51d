/*
 * Copies a loaded draft's title and body into the subject and text fields. Only when no
 * attachments are shown yet does it set them to the draft's single attachment, or to none.
 */
package message.send

import app.messages2.MessageDraft
import app.course.AppHelper

internal class DraftStateConsumer(private val fragment: MessageSendFragment) : Function1<MessageDraft, Unit> {
    override fun invoke(draft: MessageDraft) {
        with(fragment) {
            with(binding) {
                editSubject.setText(AppHelper.toEditable(draft.title))
                editText.setText(AppHelper.toEditable(draft.body))

                // This guard keeps attachments already in the toolbar from being replaced by the
                // draft's.
                if (toolbarAttachment.attachments.isEmpty()) {
                    toolbarAttachment.attachments =
                        draft.attachmentInfo?.let { listOf(it) } ?: emptyList()
                }
            }
        }
    }
}
