/*
 * Shows a list of DiscussionItem rows in a RecyclerView, using one layout for topics and another
 * for replies, chosen by the item's type ordinal. Each holder fills its views from the item's
 * Post. User taps are not handled here; they are pushed onto the public PublishSubjects for
 * outside subscribers. Scheduling and image helpers come lazily from Koin. Assigning items sends
 * no change notification, so whoever replaces the list must notify the adapter.
 */
package discussion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.course.model2.Visibility
import app.recorder.ClickableLinkMovement
import app.rx.schedulers.SchedulerProvider
import app.ui.common.DurationFormatter
import app.ui.common.ImageLoader
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.binding.DiscussionCommentBinding
import com.ixnolor.android.application.databinding.ItemDiscussionTopicBinding as DiscussionTopicBinding

internal class DiscussionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
  init {
    // Row identity across updates comes from getItemId, so each item's id must be unique in the
    // list.
    setHasStableIds(true)
    // Saved scroll state is held back until the list has at least one item.
    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
  }

  var items = listOf<DiscussionItem>()

  /**
   * These are resolved from Koin on first access, so Koin must be started before the first row
   * binds.
   */
  val imageLoader by inject<ImageLoader>()
  val dateFormatter by inject<DurationFormatter>()
  val repository: SchedulerProvider by inject()

  /**
   * A PublishSubject has no buffer, so taps made before anything subscribes are dropped. The
   * attachment pair is (groupName, groupAvatar).
   */
  val postClicks = PublishSubject.create<Post>()
  val attachmentClicks = PublishSubject.create<Pair<String, String>>()
  val likeClicks = PublishSubject.create<DiscussionItem>()
  val moreClicks = PublishSubject.create<Post>()

  override fun getItemCount() = items.size

  /**
   * A position outside the list gets -1 instead of throwing.
   */
  override fun getItemId(pos: Int) = items.getOrNull(pos)?.id ?: -1

  /**
   * A position outside the list maps to view type 0.
   */
  override fun getItemViewType(pos: Int) = items.getOrNull(pos)?.type?.ordinal ?: 0

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    return when (type) {
      // Only the TOPIC ordinal gets the topic layout; every other view type, including the
      // fallback 0, is inflated as a reply.
      ItemType.TOPIC.ordinal -> inflater.inflate(R.layout.item_discussion_topic, parent, false)
        .let(DiscussionTopicBinding::bind)
        .let { TopicHolder(it) }
      else                   -> inflater.inflate(R.layout.reusable_item_discussion_reply, parent, false)
        .let(DiscussionCommentBinding::bind)
        .let { ReplyHolder(it) }
    }
  }

  /**
   * Both holder classes extend BaseHolder, so the cast holds for every holder this adapter
   * creates. A missing item leaves the holder unbound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
    (holder as BaseHolder).bind(items.getOrNull(pos) ?: return)
  }

  abstract class BaseHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: DiscussionItem)
  }

  inner class TopicHolder(val binding: DiscussionTopicBinding) : BaseHolder(binding) {
    /**
     * Inside with(item.post), bare names such as time, title and isOwn refer to the Post's fields.
     */
    override fun bind(item: DiscussionItem) = with(item.post) {
      imageLoader.load(avatarUrl, binding.avatar)
      binding.timestamp.text = dateFormatter.format(time)
      binding.userName.text = authorName
      binding.title.text = title
      with(binding.body) {
        text = HtmlCompat.fromHtml(item.post.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        movementMethod = ClickableLinkMovement()
      }
      with(binding.discussionAttachmentView) {
        // The attachment shows only when a group avatar exists. The topic row uses invisible so
        // the space stays reserved, while the reply row uses gone.
        if (groupAvatar.isNotEmpty()) {
          isVisible = true
          setName(groupName)
          clickObservable.subscribe { attachmentClicks.onNext(Pair(item.post.groupName, item.post.groupAvatar)) }
        } else {
          isInvisible = true
        }
      }
      binding.replies.text = totalReplies.toString()
      // A null privacy counts as not private and hides the icon.
      binding.visibilityIcon.isVisible = privacy == Visibility.`private`
      // The menu shows only for the viewer's own post, and only if it can still be edited or
      // deleted.
      binding.buttonMoreActions.isVisible = isOwn && (canEdit || canDelete)
      binding.buttonMoreActions.setOnClickListener { moreClicks.onNext(this) }
    }
  }

  inner class ReplyHolder(val binding: DiscussionCommentBinding) : BaseHolder(binding) {
    override fun bind(item: DiscussionItem) = with(item.post) {
      imageLoader.load(item.post.avatarUrl, binding.avatar)
      binding.timestamp.text = dateFormatter.format(item.post.time)
      binding.userName.text = item.post.authorName
      with(binding.body) {
        text = HtmlCompat.fromHtml(item.post.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        movementMethod = ClickableLinkMovement()
      }
      with(binding.attachment) {
        if (item.post.groupAvatar.isNotEmpty()) {
          isVisible = true
          binding.attachment.setName(item.post.groupName)
          clickObservable.subscribe { attachmentClicks.onNext(Pair(item.post.groupName, item.post.groupAvatar)) }
        } else {
          isGone = true
        }
      }
      binding.likes.text = item.post.likeCount.toString()
      with(binding.likeButton) {
        isChecked = liked
        setOnClickListener { likeClicks.onNext(item) }
      }
      // This lets callers refresh the like count and check state without a full rebind. The count
      // comes from the item passed in, but the checked state is read from the Post bound here.
      item.onBound = { binding.likes.text = it.post.likeCount.toString(); binding.likeButton.isChecked = liked }

      // This is true when the Post's replies field, set from the node's groupId, is not zero.
      val hasReplies = hasReplies()

      binding.replyIndicator.isVisible = hasReplies
      // A row shows either the reply indicator or the like-and-reply group, never both.
      binding.likeAndReplyGroup.isVisible = !hasReplies
      // The divider appears only on the last reply; for example, position 4 with count 5 shows it.
      binding.replyDivider.isVisible = position == count - 1
      binding.replyText.setOnClickListener { postClicks.onNext(this) }
      binding.buttonMoreActions.isVisible = isOwn && (canEdit || canDelete)
      binding.buttonMoreActions.setOnClickListener { moreClicks.onNext(this) }
    }
  }
}
