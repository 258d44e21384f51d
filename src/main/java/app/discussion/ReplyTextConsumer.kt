package app.discussion

/** Each edit of the reply text: passed on to the screen's text subject; Send works only with text. */
internal class ReplyTextConsumer(private val fragment: DiscussionCommentFragment) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        fragment.replyTextSubject.onNext(text.toString())
        fragment.binding.toolbarAttachment.buttonSend.isEnabled = text.isNotBlank()
    }
}
