package app.search

/**
 * One saved search: the query text, the [SearchScope] name it was made in and when it was made
 * (seconds since the epoch). Java callers fill the fields directly.
 */
class RecentSearch {
    @JvmField
    var query: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var createdAt: Int = 0

    /** The query text, empty when none is set. */
    fun getText(): String = query.orEmpty()
}
