/*
 * Shows one card per discussion in a RecyclerView, filling the avatar, unread count, creation
 * line, title, latest-reply line and two status icons from each DiscussionItem. Rows are read from
 * items by position, and stable IDs come from each item's discussionId. The avatar loader and the
 * date formatter are resolved lazily from Koin on first bind. A one-shot highlighted ID makes the
 * matching row fade in once on its next bind, after which it is cleared; flashedTopicId is a
 * second name for that same value.
 */
package app.discussion4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.course.model2.Visibility
import app.discussion.ClickListener
import app.discussion3.DiscussionItem
import app.ui.common.DurationFormatter
import app.ui.common.ImageLoader
import com.ixnolor.android.application.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.ixnolor.android.application.databinding.ItemDiscussionPreviewBinding as DiscussionPreviewBinding
import io.reactivex.rxjava3.subjects.PublishSubject

class DiscussionPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    // region Init
    init {
        // Stable IDs let RecyclerView match rows across updates by discussionId rather than by
        // position, so getItemId must keep returning the same value for the same discussion.
        setHasStableIds(true)
        // Scroll-state restoration waits until the adapter has at least one item, so a list filled
        // after recreation can still restore its position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }


    override fun getItemCount() = items.count()

    /**
     * Positions past the end of items yield NO_ID instead of throwing.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.discussionId?.toLong() ?: RecyclerView.NO_ID
    // endregion

    // region Properties
    var items: List<DiscussionItem> = emptyList()
    /**
     * Both dependencies are looked up through Koin only when value is first read during binding.
     */
    private val avatarLoader: Lazy<ImageLoader> = inject()
    private val dateFormatter: Lazy<DurationFormatter> = inject()
    /**
     * Set back to null once the matching row has been bound, so the flash plays only once per
     * assignment; flashedTopicId delegates here, so writing either name sets the same field.
     */
    var highlightedId: Int? = null
    /** The topic to flash, under the name the list screen sets. */
    var flashedTopicId: Int? by ::highlightedId

    /**
     * A PublishSubject delivers values only to observers subscribed at the moment of emission;
     * nothing is replayed to later subscribers.
     */
    val itemClicks = PublishSubject.create<DiscussionItem>()
    // endregion

    // region ViewHolder
    inner class DiscussionViewHolder(val binding : DiscussionPreviewBinding) : RecyclerView.ViewHolder(binding.root)
    // endregion

    // region Methods - Overrides
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiscussionViewHolder).run {
            // getOrNull leaves the row's views untouched when position falls outside items.
            items.getOrNull(position)?.let { item ->
                binding.run {
                    // The listener is replaced on every bind so that a recycled card refers to the
                    // item it now shows, not the one it held before.
                    root.setOnClickListener(ClickListener(this@DiscussionPreviewAdapter, item, 1))

                    avatarLoader.value.loadInto(item.authorRole, avatar)

                    replies.setText(item.unreadCount.toString())
                    identity.setText(root.context.getString(R.string.discussion_created_at_by,
                        dateFormatter.value.format(item.timestamp), item.authorFullName))
                    title.setText(item.title)

                    // Set to an empty string when there are no unread replies, so a recycled card
                    // does not keep an earlier row's text; otherwise the string resource is parsed
                    // as HTML in legacy mode (flag 0).
                    lastReplyFrom.text =
                            if (item.unreadCount > 0)
                                HtmlCompat.fromHtml(root.context.getString(R.string.discussion_latest_reply_at,
                                            dateFormatter.value.format(item.replyCount)), 0)
                            else
                                ""

                    // Each icon is set in both branches for the same recycling reason: the
                    // attachment icon shows when authorInfo is non-empty, and the visibility icon
                    // shows only for private items.
                    attachmentIcon.visibility = if (item.authorInfo.length > 0) View.VISIBLE else View.GONE
                    visibilityIcon.visibility = if (item.visibility == Visibility.`private`) View.VISIBLE else View.GONE
                }

                // Flash if newly created discussion
                highlightedId?.let { hi ->
                    if (item.discussionId.equals(hi)) {
                        // The card is made fully transparent and then animated back to opaque over
                        // the flash_animation_duration integer resource.
                        itemView.run {
                            alpha = 0f
                            animate()
                                .alpha(1f).
                                setDuration(context.resources.getInteger(R.integer.flash_animation_duration).toLong())
                        }
                        highlightedId = null
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because there is only one row layout. Each child view is looked up by
     * ID, and a missing one throws a NullPointerException naming the resource. The root must be a
     * CardView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discussion_preview, parent, false)

        val attachmentIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.attachment_icon) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.attachment_icon))
        val avatar = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatar))
        val avatarMask = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_mask) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatar_mask))
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val discussionsDivider = ViewBindings.findChildViewById<View>(view, R.id.discussions_divider) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discussions_divider))
        val guidelineEnd = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline_end))
        val guidelineStart = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline_start))
        val identity = ViewBindings.findChildViewById<TextView>(view, R.id.identity) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.identity))
        val lastReplyFrom = ViewBindings.findChildViewById<TextView>(view, R.id.last_reply_from) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.last_reply_from))
        val replies = ViewBindings.findChildViewById<TextView>(view, R.id.replies) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.replies))
        val repliesIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.replies_icon) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.replies_icon))
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        val visibilityIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.visibility_icon) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.visibility_icon))

        // The binding is built by hand, passing the views in the order its constructor expects.
        val binding = DiscussionPreviewBinding(view as CardView, attachmentIcon, avatar, avatarMask, container,
            discussionsDivider, guidelineEnd, guidelineStart, identity, lastReplyFrom, replies,
            repliesIcon, title, visibilityIcon)
        return DiscussionViewHolder(binding)
    }
    // endregion
}
