/*
 * Shows message items in a RecyclerView, binding each row's sender image, name, date, title,
 * attachment icon and HTML body. Row clicks are pushed to the messageClicks subject for whoever
 * subscribes. If highlightedId is set before a rebind, the matching row fades in once and the id
 * is then cleared. Items whose highlighted flag is set are drawn dimmed with no foreground. The
 * image loader and date formatter come from Koin injection.
 */
package app.messages

import adapters.BaseAdapter
import app.ui.common.DurationFormatter
import app.ui.common.ImageLoader
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ItemMessageBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.subjects.PublishSubject

class MessageAdapter(
    fragment: Fragment,
    messages: MutableList<MessageItem> = mutableListOf()
) : BaseAdapter(fragment), KoinComponent {

    var messages: MutableList<MessageItem> = messages

    /** The folder shown; the list's rows are this folder's messages. */
    var selectedFolder: app.message.Folder = app.message.Folder.inbox

    override fun getItemCount() = messages.size

    /**
     * Stable ids come from the message id, so ids must be unique within the list. A position out
     * of range gives NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return messages.getOrNull(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    init {
        // Scroll state is restored only once the adapter has rows, so a position saved before the
        // data arrives is not applied to an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        setHasStableIds(true)
    }

    /**
     * Id of a row to fade in on its next bind. It is reset after that bind, so the fade runs once.
     */
    var highlightedId : Int? = null

    val imageLoader : ImageLoader by inject()
    val dateFormatter : DurationFormatter by inject()
    val messageClicks = PublishSubject.create<MessageItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMessageBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false))
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = (rawHolder as MessageViewHolder).binding
        // For a position past the end of the list, the holder keeps whatever it showed from its
        // last bind.
        val message = messages.getOrNull(position) ?: return
        this.highlightedId.let{ highlightedId ->
            with (holder) {
                imageLoader.loadInto(message.senderEmail, imageViewSender)
                textViewSender.text = message.senderFullName
                textViewDate.text = dateFormatter.format(message.timestamp)
                textTitle.text = message.title

                // Flagged messages use the regular face and all others use bold.
                textTitle.typeface = ResourcesCompat.getFont(
                    textTitle.context,
                    if (message.flagged) R.font.arimo_regular else R.font.arimo_bold
                )

                imageViewAttachment.visibility = if (message.attachmentUrl == null) View.GONE else View.VISIBLE
                textViewBody.text = HtmlCompat.fromHtml(message.body, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // Animate highlighted item
                if (highlightedId != null && message.id == highlightedId) {
                    messageContainer.let {
                        it.alpha = 0f
                        it.animate()
                            .alpha(1f)
                            .setDuration(1000)
                        // The adapter field is reset here, not the captured local copy, so later
                        // binds of this row skip the fade.
                        this@MessageAdapter.highlightedId = null
                    }
                }

                // Dim the content of highlighted items
                messageContainer.alpha = if (message.highlighted) 0.3f else 1f

                // Hide the foreground of highlighted items
                root.foreground.mutate().alpha = if (message.highlighted) 0 else 255

                // Each bind sets a new listener that captures the current message, so a recycled
                // holder reports the item it now shows.
                root.setOnClickListener{messageClicks.onNext(message)}
            }
        }
    }

    inner class MessageViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
