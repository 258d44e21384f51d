/*
 * Fills the single-message screen from a message item and decides whether a reply can be written.
 * Only inbox messages get the reply group, the attachment toolbar and the draft flag. For those,
 * focusing the reply field is posted to the main looper one second later; for other folders the
 * keyboard is hidden. It then loads the sender image and sets the sender, time, title, attachment
 * row and HTML body through helpers owned by the fragment.
 */
package app.message.reply

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.message.Folder
import app.ui.common.SheetAnimationListener
import app.util.setVisibleAnimated
import com.ixnolor.android.application.R
import app.messages.MessageItem as MessageItemViewModel

class BindMessageAction(private val fragment: MessageSingleFragment) : Function1<MessageItemViewModel, Unit> {
    
    override fun invoke(message: MessageItemViewModel) {
        // Sent messages and every other non-inbox folder give false, so no reply can be written
        // for them.
        val showInput = message.folder == Folder.inbox
        
        with(fragment) {
            hasDraft = showInput
            binding.groupReply.isVisible = showInput
            binding.toolbarAttachment.isVisible = showInput

            // Margin of inner scroll
            binding.scrollview.layoutParams = (binding.scrollview.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The margin is only ever cleared here; when the input is shown, the margin from
                // the layout stays as it is.
                if (!showInput) bottomMargin = 0
            }

            binding.toolbar.title = if (hasDraft) {
                getString(R.string.message_reply_title)
            } else {
                getString(R.string.message_no_reply_title)
            }

            if (hasDraft) {
                Handler(Looper.getMainLooper()).postDelayed(SheetAnimationListener(FocusInputAction(this@BindMessageAction.fragment), 0), 1000)
            }
            else {
                hideKeyboard()
            }

            binding.run {
                imageLoader.loadInto(message.senderEmail, imageViewSender)
                imageViewSender.setVisibleAnimated(true, true)

                // For sent messages the line reads the localized "to" prefix, a space, then the
                // recipient names; other folders show the sender's full name.
                sender.text = if (message.folder == Folder.sent) {
                    root.context.resources.getString(R.string.message_to) + " " + message.recipientNames
                } else {
                    message.senderFullName
                }

                timestamp.text = timeFormatter.format(message.timestamp)
                title.text = message.title

                // The row is hidden when the URL is null or empty, and a null attachment title
                // becomes an empty name.
                binding.messageAttachmentView.isVisible = !message.attachmentUrl.isNullOrEmpty()
                binding.messageAttachmentView.setName(message.attachmentTitle ?: "")

                content.setHtml(labels.formatValue(message.body))
            }
        }
    }
}
