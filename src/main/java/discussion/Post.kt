/*
 * Post is a mutable display model for one discussion entry. One constructor builds a topic from a
 * TreeItem, and the other builds a reply from a TreeNode plus its index and the total count. Each
 * constructor copies fields with empty or zero defaults for nulls and sets kind to match. Both
 * assert they run on the main looper. Two Posts are equal when their ids match, and toggleLike
 * changes only local state.
 */
package discussion

import android.os.Looper
import app.course.model2.ResourceGroup
import app.course.model2.TreeItem
import app.course.model2.TreeNode
import app.course.model2.Visibility
import app.util.CommonUtils.Companion.currentTimeSeconds
import app.util.joinTagsOrDash
import java.util.regex.Pattern

class Post {
  var id = 0
  var title = ""
  var body = ""
  var summary = ""
  /**
   * Both constructors set this, to TOPIC or REPLY.
   */
  var kind: ItemType? = null

  var time = 0

  var replies = 0

  var authorId = 0
  var authorName = ""
  var avatarUrl = ""

  var groupId: Int? = 0
  var groupName = ""
  var groupAvatar = ""
  var privacy: Visibility? = null

  var type: ResourceGroup? = null

  var totalReplies = 0
  var isOwn = false
  var liked = false
  var likeCount = 0

  var canEdit = false
  var canDelete = false

  var visible = false

  /**
   * Only the reply constructor sets position and count; a topic keeps 0 and 0.
   */
  var position = 0
  var count = 0

  constructor(item: TreeItem, ownerId: Int, defaultReplies: Int?) {
    assert(Looper.myLooper() == Looper.getMainLooper())

    id = item.id
    title = item.title.orEmpty()
    // The subtitle is used over the summary, with line breaks removed.
    body = stripNewlines(item.subtitle ?: item.summary.orEmpty())
    summary = item.label.orEmpty()
    // read but not kept
    item.type
    time = item.timestamp ?: 0
    replies = 0
    authorId = item.source?.id ?: 0
    val firstPart = item.source?.email2.orEmpty()
    val lastPart = item.source?.avatarUrl.orEmpty()
    // A non-null phone is used as-is; otherwise the two parts are joined with a space, so two
    // empty parts give a single space.
    authorName = item.source?.phone ?: "$firstPart $lastPart"
    avatarUrl = item.source?.name.orEmpty()
    groupId = item.progress?.id
    groupName = item.progress?.title.orEmpty()
    groupAvatar = item.progress?.key.orEmpty()
    privacy = item.visibility

    type = item.resourceGroup

    item.owner?.joinTagsOrDash()

    // A non-null defaultReplies overrides item.order; if both are null the total is 0.
    totalReplies = (defaultReplies ?: item.order ?: 0)
    liked = false
    likeCount = 0
    isOwn = authorId == ownerId
    // This is true only while the current time in seconds is below parentId; a null parentId gives
    // false.
    canEdit = item.parentId?.let { currentTimeSeconds() < it } == true
    canDelete = item.parentId?.let { currentTimeSeconds() < it } == true
    visible = true

    kind = ItemType.TOPIC
  }

  constructor(
    reply: TreeNode,
    position: Int,
    count: Int,
    ownerId: Int,
  ) {
    assert(Looper.myLooper() == Looper.getMainLooper())

    id = reply.id
    summary = reply.label.orEmpty()
    body = stripNewlines(reply.subtitle ?: reply.summary.orEmpty())
    time = reply.timestamp ?: 0
    // This value drives hasReplies, which switches the reply row between its indicator and its
    // like controls.
    replies = reply.groupId ?: 0
    authorId = reply.source?.id ?: 0
    val firstPart = reply.source?.email2.orEmpty()
    val lastPart = reply.source?.avatarUrl.orEmpty()
    authorName = reply.source?.phone ?: "$firstPart $lastPart"
    avatarUrl = reply.source?.name.orEmpty()
    groupId = reply.progress?.id
    groupName = reply.progress?.title.orEmpty()
    groupAvatar = reply.progress?.key.orEmpty()
    liked = reply.completed ?: false
    likeCount = reply.rank ?: 0
    isOwn = authorId == ownerId
    canEdit = reply.parentId?.let { currentTimeSeconds() < it } == true
    canDelete = reply.parentId?.let { currentTimeSeconds() < it } == true

    this.position = position
    this.count = count

    kind = ItemType.REPLY
  }

  fun hasReplies() = replies != 0
  /**
   * Line breaks are deleted, not turned into spaces, so "a\r\nb" becomes "ab".
   */
  fun stripNewlines(str: String): String = Pattern.compile("\\n\\r|\\r\\n|\\r|\\n").matcher(str).replaceAll("")
  /**
   * Only id is compared; two Posts with the same id but different likes or text count as equal.
   */
  override fun equals(other: Any?) = if (other is Post) id == other.id else false

  /**
   * For example, liked with 3 likes becomes unliked with 2, and unliked with 0 becomes liked with
   * 1.
   */
  fun toggleLike() {
    likeCount += if (liked) -1 else 1
    liked = !liked
    // The clamp covers a liked Post whose count was 0: it would drop to -1 but stays at 0.
    likeCount = likeCount.coerceAtLeast(0)
  }
}
