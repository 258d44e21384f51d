/*
 * Copies values out of a TreeItem into public mutable fields once, in the init block, and puts
 * empty strings, zero or public visibility in place of absent values. Identity rests on
 * discussionId alone, because equals and hashCode both use it.
 */
package app.discussion3

import android.os.Looper
import app.course.model2.TreeItem
import app.course.model2.Visibility
import app.dependency.AppUtils
import java.util.concurrent.TimeUnit

/**
 * Each field can be reassigned by any caller after construction. Changing discussionId while the
 * item is a map key or a set member leaves it in the wrong hash bucket.
 */
class DiscussionItem(discussion: TreeItem) {
    @JvmField
    var discussionId: Int

    // Data from TreeItem
    @JvmField
    var title = ""

    @JvmField
    var replyCount: Int

    @JvmField
    var timestamp: Int

    @JvmField
    var authorFirstName = ""
    @JvmField
    var authorLastName: String
    @JvmField
    var authorFullName = ""
    @JvmField
    var authorRole: String
    @JvmField
    var authorInfo: String
    @JvmField
    var visibility: Visibility
    @JvmField
    var unreadCount: Int

    @JvmField
    var isNew: Boolean

    init {
        discussionId = discussion.id
        val title = discussion.title
        // When the tree item has no title, title keeps its empty-string default.
        if (title != null) {
            this.title = title
        }
        val summary = discussion.getSubtitle()
            ?: discussion.getSummary()
        val label = discussion.getLabel()
        replyCount = discussion.getRank() ?: 0
        val key = discussion.getKey()
        timestamp = discussion.getTimestamp() ?: 0
        val authorId = discussion.getSource()?.getId()
        authorFirstName = discussion.getSource()?.getEmail2() ?: ""
        authorLastName = discussion.getSource()?.getAvatarUrl() ?: ""
        // A phone value wins when present. Otherwise the first and last names are joined with one
        // space, so "Ann" and "" give "Ann " and two empty names give " ".
        authorFullName = discussion.getSource()?.getPhone() ?: authorFirstName + " " + authorLastName
        authorRole = discussion.getSource()?.getName() ?: ""
        val tempAuthorInfo = discussion.getProgress()?.getTitle()
        authorInfo = discussion.getProgress()?.getKey() ?: ""
        // When the tree item gives no visibility, it defaults to public.
        visibility = discussion.getVisibility() ?: Visibility.`public`
        val dateString = discussion.getOwner()?.let { AppUtils.joinTagsOrDash(it) }
        unreadCount = discussion.getOrder() ?: 0
        // New when the value lies within the last 30 days (in seconds)
        isNew = replyCount > (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(
            30
        )).toInt()
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    }

    override fun equals(obj: Any?): Boolean {
        // Only the id is compared here, which matches hashCode returning that same id, so items
        // with equal ids always share a hash.
        return obj is DiscussionItem && discussionId == obj.discussionId
    }

    override fun hashCode(): Int {
        return discussionId
    }
}
