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
import data.BranchLookup
import database.DbDiscussions
import app.common.functional.g_2
import jm.d0_2
import jm.y_2
import recipients.RecipientSearchResult
import yl.j_2

/**
 * Network calls go through ApiService and stored discussions through DbDiscussions; both sources
 * are read on the background serial scheduler.
 */
class DiscussionRepository(
    private val schedulers: SchedulerProvider,
    private val serverAPI: ApiService,
    private val dbDiscussions: DbDiscussions
) : DiscussionApi {

    /**
     * With shouldSync the stored topics and the download are both part of the result. Without it,
     * the download runs only when the store holds no topics.
     */
    override fun getTopicList(shouldSync: Boolean): j_2<List<TreeItem>> {
        // Set from the callback given to d0_2 with the download. Once true, an empty store no
        // longer leads back to the download.
        var topicsDownloaded = false

        val topicListApiObservable = serverAPI.discussions
            .s(schedulers.backgroundSerial())
            // add the downloaded topics to the DB
            .l({ response -> dbDiscussions.insertTopics(response) }, false, Integer.MAX_VALUE)

        val topicsDownloadObservable = d0_2(topicListApiObservable) { topicsDownloaded = true }

        // The download is picked only when there are no topics, no sync was requested and no
        // download has been recorded. With shouldSync the download is already in the returned
        // result.
        val topicsSyncObservable = getTopics()
            // download the topics when none are stored and no sync was requested
            .l({ topics ->
                if (topics.isEmpty() && !shouldSync && !topicsDownloaded) topicsDownloadObservable else y_2(topics)
            }, false, Integer.MAX_VALUE)

        return when {
            shouldSync -> j_2.d(topicsSyncObservable, topicsDownloadObservable)
            else -> topicsSyncObservable
        }
    }

    /**
     * Reads only the store and makes no network request; the rows are shaped into a tree by
     * toTopicTree.
     */
    fun getTopics(): j_2<List<TreeItem>> {
        return dbDiscussions.selectTopics()
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // Structure the discussion rows into a tree
            .p { rows -> rows.toTopicTree() }
    }

    /**
     * The lambda's error is wrapped as BranchLookup.error, so a failed download reaches the caller
     * as a value.
     */
    override fun getPosts(topicId: Int, syncPosts: Boolean): j_2<BranchLookup<TreeItem>> {
        // Create an observable that downloads the discussion replies to the DB
        val discussionDownloadObservable = serverAPI.getDiscussionReplies(topicId)
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // insert the discussion replies that were downloaded
            .p { response -> BranchLookup.success(dbDiscussions.insertReplies(response)) }
            .u { error -> y_2(BranchLookup.error<TreeItem>(error)) }

        // An empty reply list is answered with the download. No flag guards this, so the download
        // is picked on every empty result.
        val selectDiscussionsObservable = dbDiscussions.selectReplies(topicId)
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            // Structure the discussion rows into a tree, or wait for the download while none are stored
            .l({ rows ->
                if (rows.isEmpty()) discussionDownloadObservable else y_2(BranchLookup.success(rows.toReplyTree()))
            }, false, Integer.MAX_VALUE)

        // syncPosts adds the download even when replies are already stored.
        return if (syncPosts) {
            j_2.d(selectDiscussionsObservable, discussionDownloadObservable)
        } else {
            selectDiscussionsObservable
        }
    }

    /**
     * The local favorite flag is set in the step that follows the server call, not before it.
     */
    override fun updateTopic(topicId: Int, isFavorite: Boolean): j_2<Boolean> {
        return serverAPI.setCourseFavorite(topicId, isFavorite)
            .l({ dbDiscussions.setFavorite(topicId, isFavorite) }, false, Integer.MAX_VALUE)
    }

    override fun deleteTopic(topicId: Int): j_2<Boolean> {
        return serverAPI.leaveCourse(topicId)
            .p { response -> response.success }
    }

    override fun markRead(topicId: Int): j_2<Boolean> {
        return serverAPI.deleteNotification(topicId)
            .p { response -> response.success }
    }

    override fun postReply(discussionReply: DiscussionReplyToSendJson): j_2<Boolean> {
        return serverAPI.replyToDiscussion(discussionReply)
            .p { response -> response.success }
    }

    /**
     * Pairs the success flag with the topicId from the response, and the result is delivered on
     * the main scheduler.
     */
    override fun postTopic(discussionTopic: DiscussionTopicToPostJson): j_2<g_2<Boolean, Int>> {
        return serverAPI.createDiscussion(discussionTopic)
            .B(schedulers.backgroundSerial())
            .s(schedulers.backgroundSerial())
            .p { response -> g_2(response.success, response.topicId) }
            .s(schedulers.main())
    }

    /**
     * Only text, parentId, attachment and attachmentName are copied from the card. postId selects
     * the reply on the server.
     */
    override fun updatePostRating(postId: Int, discussionReply: CardItem): j_2<Boolean> {
        val json = DiscussionReplyToSendJson()
        json.text = discussionReply.text
        json.parentId = discussionReply.parentId
        json.attachment = discussionReply.attachment
        json.attachmentName = discussionReply.attachmentName
        return serverAPI.postDiscussionReply(postId, json)
            .p { response -> response.success }
    }

    /**
     * audienceOptions is set only when the summary has an audience. Without one, those fields keep
     * the values of a new DiscussionTopicToPostJson.
     */
    override fun ratePost(postId: Int, discussionTopic: ProgressSummary): j_2<Boolean> {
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
            .p { response -> response.success }
    }

    /**
     * An empty query returns an empty MessageSearchRecipientsJson without a network request.
     */
    override fun getUploadUrl(query: String): j_2<RecipientSearchResult> {
        return when {
            query.isEmpty() -> y_2<RecipientSearchResult>(MessageSearchRecipientsJson())
            else -> serverAPI.searchRecipientsAlt(query)
                .p<RecipientSearchResult> { it }
        }
    }
}
