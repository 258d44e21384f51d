/*
 * Serves discussion topics and replies by joining the server API with a local store. Reads stream
 * from the store, are built into trees, and either fall back to a download that writes into the
 * store or are followed by one. Topic and reply lookups choose store-only or store-then-download
 * streams by their boolean flag. The other methods send a single request and reduce the response
 * to its success flag, except postTopic, which also returns the new topic id, and getUploadUrl,
 * which skips the request for an empty query.
 */
package app.course.units

import app.course.model2.CardItem
import app.course.model2.ProgressSummary
import app.course.model2.TreeItem
import app.data.api.DiscussionApi
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import app.common.BranchLookup
import app.db.DiscussionDataSource as DbDiscussions
import app.common.functional.Pair as g_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import recipients.RecipientSearchResult
import io.reactivex.rxjava3.core.Observable

class DiscussionRepository(
    private val schedulers: SchedulerProvider,
    private val serverAPI: ApiService,
    private val dbDiscussions: DbDiscussions
) : DiscussionApi {

    /**
     * With shouldSync false, callers see stored topics and, only while the store is empty and no
     * download has finished, whatever the download emits. With shouldSync true, the stored stream
     * runs first. Because concat is sequential, the download is subscribed only after that stream
     * completes.
     */
    override fun getTopicList(shouldSync: Boolean): Observable<List<TreeItem>> {
        // Set from the callback given to ObservableDoFinally with the download. Once true, an empty store no
        // longer leads back to the download.
        var topicsDownloaded = false

        val topicListApiObservable = serverAPI.discussions
            .observeOn(schedulers.backgroundSerial())
            // add the downloaded topics to the DB
            .flatMap({ response -> dbDiscussions.insertTopics(response) }, false, Integer.MAX_VALUE)

        // The flag is set when the download completes, fails or is disposed, so a later empty
        // result after a failed download does not retry it.
        val topicsDownloadObservable = ObservableDoFinally(topicListApiObservable) { topicsDownloaded = true }

        // Example: with shouldSync false and an empty store, the first emission [] switches to the
        // download and the insert's emission reaches the caller. Later empty results pass through
        // as [] once the flag is set.
        val topicsSyncObservable = getTopics()
            // download the topics when none are stored and no sync was requested
            .flatMap({ topics ->
                if (topics.isEmpty() && !shouldSync && !topicsDownloaded) topicsDownloadObservable else ObservableJust(topics)
            }, false, Integer.MAX_VALUE)

        return when {
            shouldSync -> Observable.concat(topicsSyncObservable, topicsDownloadObservable)
            else -> topicsSyncObservable
        }
    }

    fun getTopics(): Observable<List<TreeItem>> {
        return dbDiscussions.selectTopics()
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // Structure the discussion rows into a tree
            .map { rows -> rows.toTopicTree() }
    }

    /**
     * Download errors become a BranchLookup error item instead of ending the stream, so callers
     * receive failures as values. No flag guards the empty case here, so every empty stored result
     * starts the download. With syncPosts true, the download also runs after the stored stream
     * completes.
     */
    override fun getPosts(topicId: Int, syncPosts: Boolean): Observable<BranchLookup<TreeItem>> {
        // Create an observable that downloads the discussion replies to the DB
        val discussionDownloadObservable = serverAPI.getDiscussionReplies(topicId)
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // insert the discussion replies that were downloaded
            .map { response -> BranchLookup.success(dbDiscussions.insertReplies(response)) }
            .onErrorResumeNext { error -> ObservableJust(BranchLookup.error<TreeItem>(error)) }

        val selectDiscussionsObservable = dbDiscussions.selectReplies(topicId)
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            // Structure the discussion rows into a tree, or wait for the download while none are stored
            .flatMap({ rows ->
                if (rows.isEmpty()) discussionDownloadObservable else ObservableJust(BranchLookup.success(rows.toReplyTree()))
            }, false, Integer.MAX_VALUE)

        return if (syncPosts) {
            Observable.concat(selectDiscussionsObservable, discussionDownloadObservable)
        } else {
            selectDiscussionsObservable
        }
    }

    /**
     * The server call must emit before the store is updated, and a server error ends the stream
     * without touching the store. The returned Boolean comes from the store's setFavorite, not
     * from the server response.
     */
    override fun updateTopic(topicId: Int, isFavorite: Boolean): Observable<Boolean> {
        return serverAPI.setCourseFavorite(topicId, isFavorite)
            .flatMap({ dbDiscussions.setFavorite(topicId, isFavorite) }, false, Integer.MAX_VALUE)
    }

    override fun deleteTopic(topicId: Int): Observable<Boolean> {
        return serverAPI.leaveCourse(topicId)
            .map { response -> response.success }
    }

    override fun markRead(topicId: Int): Observable<Boolean> {
        return serverAPI.deleteNotification(topicId)
            .map { response -> response.success }
    }

    override fun postReply(discussionReply: DiscussionReplyToSendJson): Observable<Boolean> {
        return serverAPI.replyToDiscussion(discussionReply)
            .map { response -> response.success }
    }

    /**
     * Emits a pair of the response's success flag and topicId, mapped on the serial background
     * scheduler and delivered on the main scheduler.
     */
    override fun postTopic(discussionTopic: DiscussionTopicToPostJson): Observable<g_2<Boolean, Int>> {
        return serverAPI.createDiscussion(discussionTopic)
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
            .map { response -> g_2(response.success, response.topicId) }
            .observeOn(schedulers.main())
    }

    /**
     * Copies the text, parent id and attachment fields from the CardItem into a new reply body and
     * posts it under postId. No other fields are set here.
     */
    override fun updatePostRating(postId: Int, discussionReply: CardItem): Observable<Boolean> {
        val json = DiscussionReplyToSendJson()
        json.text = discussionReply.text
        json.parentId = discussionReply.parentId
        json.attachment = discussionReply.attachment
        json.attachmentName = discussionReply.attachmentName
        return serverAPI.postDiscussionReply(postId, json)
            .map { response -> response.success }
    }

    /**
     * Audience options are built from groups and branches and set only when the summary's audience
     * is non-null.
     */
    override fun ratePost(postId: Int, discussionTopic: ProgressSummary): Observable<Boolean> {
        val json = DiscussionTopicToPostJson()
        json.title = discussionTopic.title
        json.description = discussionTopic.description
        json.visibility = discussionTopic.visibility
        val audience = discussionTopic.audience
        if (audience != null) {
            val audienceJson = DiscussionTopicAudienceOptionsJson()
            audienceJson.groups = audience.groups
            audienceJson.branches = audience.branches
            json.audienceSelection = json.audienceSelection
            json.audienceOptions = audienceJson
        }
        json.attachment = discussionTopic.attachment
        return serverAPI.updateDiscussion(postId, json)
            .map { response -> response.success }
    }

    /**
     * An empty query returns an empty MessageSearchRecipientsJson without a network call. Any
     * other query goes to searchRecipientsAlt, and its result is widened to RecipientSearchResult.
     */
    override fun getUploadUrl(query: String): Observable<RecipientSearchResult> {
        return when {
            query.isEmpty() -> ObservableJust<RecipientSearchResult>(MessageSearchRecipientsJson())
            else -> serverAPI.searchRecipientsAlt(query)
                .map<RecipientSearchResult> { it }
        }
    }
}
