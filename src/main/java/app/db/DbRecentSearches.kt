package app.db

import app.context.ContextMessage
import app.context.ContextRequest
import qj.RecentSearchDb as AttachmentDbProxy
import io.reactivex.rxjava3.core.Observable

/**
 * The recent searches, kept per search context (Realm: app.course.DiscussionRepository).
 */
interface DbRecentSearches {
    /**
     * Deletes the context's entries for any of the queries; true when there were some.
     */
    fun containsAnyQuery(list: List<String>, n: ContextRequest): Observable<Boolean>
    fun saveDiscussion(m: ContextMessage): Observable<Unit>
    /**
     * Deletes the oldest entries of the context above [i]; true when some were deleted.
     */
    fun trimToLimit(n: ContextRequest, i: Int): Observable<Boolean>
    /**
     * Deletes every entry of the context; true when there were some.
     */
    fun hasDiscussionsFor(n: ContextRequest): Observable<Boolean>
    /**
     * The context's entries, newest first.
     */
    fun getDiscussions(n: ContextRequest): Observable<List<AttachmentDbProxy>>

    /**
     * The names RecentSearchRepository calls these by.
     */
    fun insertSearches(list: List<String>, n: ContextRequest): Observable<Boolean> = containsAnyQuery(list, n)
    fun updateSearch(m: ContextMessage): Observable<Unit> = saveDiscussion(m)
    fun deleteSearch(n: ContextRequest, i: Int): Observable<Boolean> = trimToLimit(n, i)
    fun clearSearches(n: ContextRequest): Observable<Boolean> = hasDiscussionsFor(n)
    fun selectSearches(n: ContextRequest): Observable<List<AttachmentDbProxy>> = getDiscussions(n)
}
