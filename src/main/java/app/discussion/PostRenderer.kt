/*
 * Fills the comment screen from the loaded post, choosing between a topic layout and a reply
 * layout. A topic gets its title shown and attachments enabled. A reply gets a trimmed reply
 * header instead: the action controls are hidden, and the avatar, date, author, HTML body and an
 * optional attachment are filled in. Afterwards the renderer posts PostShownAction through Tasks,
 * and it sets the toolbar title and input hint to match the post kind. The private extensions at
 * the end map the renderer's names onto Post, the header binding and the toolbar.
 */
package app.discussion

import androidx.core.view.isVisible
import discussion.Post
import app.tasks.Tasks
import com.ixnolor.android.application.R
import android.widget.TextView
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import discussion.ItemType
import discussion.load
import ui.binding.DiscussionCommentBinding

internal class PostRenderer(private val fragment: DiscussionCommentFragment) : (Post) -> Unit {
    override fun invoke(post: Post) {
        with(fragment) {
            // Reverses the fragment's onViewCreated default, so only topics accept attachments.
            binding.toolbarAttachment.allowAttachments = post.isTopic

            binding.apply {
                // decide visibility
                textDiscussionTitle.isVisible = post.isTopic
                // Title and reply header are mutually exclusive, so exactly one is visible.
                replyHeader.root.isVisible = !post.isTopic

                // set data
                if (post.isTopic) {
                    textDiscussionTitle.text = post.title
                } else {
                    replyHeader.apply {
                        // The header reuses the comment row layout, so its like, reply and
                        // more-actions controls are hidden here.
                        buttonMoreActions.isVisible = false
                        replyIndicator.isVisible = false
                        likeAndReplyGroup.isVisible = false
                        replyDivider.isVisible = false

                        // display data
                        avatarLoader.load(post.avatarUrl, avatar)

                        textDate.text = dateFormatter.format(post.date)
                        textAuthor.text = post.authorName
                        setHtmlText(body, post.body)

                        if (post.attachmentUrl.isNotEmpty()) {
                            attachment.isVisible = true
                            this.attachment.setName(post.attachmentName)
                            // The listener gets the fragment, the post and index 0.
                            attachment.setOnClickListener(AttachmentClickListener(fragment, post, 0))
                        } else {
                            attachment.isVisible = false
                        }
                    }
                }
            }

            Tasks.post(PostShownAction(fragment))

            if (post.isTopic) {
                binding.toolbar.setTitle(getString(R.string.discussion_comment_to_topic))
                binding.editReply.hint = getString(R.string.discussion_your_comment)
            } else {
                binding.toolbar.setTitle(getString(R.string.discussion_reply_to_comment))
                binding.editReply.hint = getString(R.string.message_reply)
            }
        }
    }
}

// The post, header and toolbar under the names the renderer uses.

/** A topic (not a reply). */
private val Post.isTopic: Boolean get() = kind == ItemType.TOPIC
/** The post time, epoch seconds. */
private val Post.date: Int get() = time
/** The post's attachment (empty when none) and its name. */
private val Post.attachmentUrl: String get() = groupAvatar
private val Post.attachmentName: String get() = groupName
private val DiscussionCommentBinding.textDate: TextView get() = timestamp
private val DiscussionCommentBinding.textAuthor: TextView get() = userName
private fun ToolbarTop.setTitle(text: String) { title = text }
private fun DiscussionCommentFragment.setHtmlText(view: TextView, html: String) = renderHtml(view, html, callback = null)
