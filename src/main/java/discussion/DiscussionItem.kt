package discussion

/**
 * A row of the discussion screen: the topic or one of its replies. The sort fields read the post,
 * so a like toggled on the post changes the likes order too.
 */
class DiscussionItem internal constructor(@JvmField internal val post: Post) {
    /** Post time in seconds; the date sort shows the latest first. */
    val date: Int get() = post.time
    val likes: Int get() = post.likeCount
    val name: String get() = post.authorName

    /** The post's id, the row's stable id. */
    val id: Long get() = post.id.toLong()
    /** Topic or reply: the row's view type. */
    val type: ItemType? get() = post.kind

    /** Set by the bound row so that a later like change can refresh it in place. */
    var onBound: ((DiscussionItem) -> Unit)? = null
}
