package clicks

import android.view.View
import message.send.MessageSendFragment

/** The compose screen's recipients button: opens the recipients screen. */
internal class RecipientsClickListener(private val fragment: MessageSendFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.getViewModel().selectRecipients()
    }
}
