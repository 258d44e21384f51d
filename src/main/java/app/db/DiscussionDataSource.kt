package app.db

import app.course.model2.TreeItem
import app.course.toDiscussionDb
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import io.reactivex.rxjava3.core.Observable

/**
 * The stored discussions and their replies (Realm: DiscussionStore).
 */
interface DiscussionDataSource {
    fun updateLike(id: Int, liked: Boolean): Observable<Unit>
    fun getDiscussions(): Observable<List<TreeItem>>
    fun getDiscussionsFor(discussionId: Int?): Observable<List<TreeItem>>
    /**
     * Makes the stored discussions those of [items]: missing ones deleted, new ones inserted.
     */
    fun syncDiscussions(items: List<TreeItem>): Observable<Unit>
    fun upsertDiscussion(item: TreeItem)

    /**
     * The names the discussion repository calls these by.
     */
    fun selectTopics(): Observable<List<TreeItem>> = getDiscussions()
    fun selectReplies(topicId: Int): Observable<List<TreeItem>> = getDiscussionsFor(topicId)

    /**
     * Syncs the stored discussions with [items] and then gives the items on.
     */
    fun insertTopics(items: List<TreeItem>): Observable<List<TreeItem>> = syncDiscussions(items).map { items }

    /**
     * Stores the discussion with its replies and gives it back.
     */
    fun insertReplies(item: TreeItem): TreeItem {
        upsertDiscussion(item)
        return item
    }

    /**
     * The downloaded topics and topic as stored rows.
     */
    fun insertTopics(response: DiscussionsResponseJson): Observable<List<TreeItem>> =
        insertTopics(response.discussions.orEmpty().map { it.toDiscussionDb() })
    fun insertReplies(response: DiscussionJson): TreeItem = insertReplies(response.toDiscussionDb())

    /**
     * The stored topic has no favorite column, so the flag the server accepted is given on.
     */
    fun setFavorite(topicId: Int, isFavorite: Boolean): Observable<Boolean> = Observable.just(isFavorite)
}
