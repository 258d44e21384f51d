/*
 * Turns each send click into a MessageBody built from the reply field's current text, or an empty
 * string when it has none, plus the toolbar's attachments.
 */
package app.discussion

import app.messages2.MessageBody

internal class ReplyInputMapper(private val fragment: DiscussionCommentFragment) : (Unit) -> MessageBody {
    override fun invoke(click: Unit): MessageBody {
        val inputText = fragment.binding.editReply
            .editableText
            ?.toString() ?: ""
        val attachmentUrls = fragment.binding.toolbarAttachment
            .attachments

        return MessageBody(inputText, attachmentUrls)
    }
}
