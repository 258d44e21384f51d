/*
 * Captures the reply field and the attached files as a message body; the Unit input is ignored and
 * a null editable gives empty text.
 */
package app.message.reply

import app.messages2.MessageBody

class ReadBodyInputAction(private val fragment: MessageSingleFragment) : Function1<Unit, MessageBody> {
    
    override fun invoke(unused: Unit): MessageBody {
        with(fragment) {
            val text = binding.editTextReply.editableText?.toString() ?: ""
            val attachments = binding.toolbarAttachment.attachments
            return MessageBody(text, attachments)
        }
    }
}
