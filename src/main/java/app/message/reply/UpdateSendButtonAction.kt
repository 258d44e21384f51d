/*
 * Makes the send button clickable and enabled only when the reply field holds non-blank text; for
 * example, "  " trims to empty and disables it.
 */
package app.message.reply

class UpdateSendButtonAction(private val fragment: MessageSingleFragment) : Function1<String, Unit> {
    
    override fun invoke(newText: String) {
        with(fragment) {
            binding.run {
                val clickable = editTextReply.editableText.toString().trim().isNotEmpty()

                toolbarAttachment.buttonSend.isClickable = clickable
                toolbarAttachment.buttonSend.isEnabled = clickable
            }
        }
    }
}
