/*
 * Discussion requests returned as RxJava Observables: topic and post lists, ratings, read marks,
 * deletion and posting. Most write actions report their outcome as a single Boolean emission, and
 * posting a topic also yields an Int.
 */
package app.data.api

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.common.functional.Pair
import app.course.model2.CardItem
import app.course.model2.ProgressSummary
import app.course.model2.TreeItem
import app.files.FileResult
import app.common.BranchLookup
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson

interface DiscussionApi {

    fun getUploadUrl(url: String): AssignmentObservable<FileResult>

    fun getTopicList(refresh: Boolean): AssignmentObservable<List<TreeItem>>

    /**
     * Posts arrive wrapped as BranchLookup<TreeItem>, while getTopicList emits a plain list.
     */
    fun getPosts(topicId: Int, forceRefresh: Boolean): AssignmentObservable<BranchLookup<TreeItem>>

    fun ratePost(postId: Int, rating: ProgressSummary): AssignmentObservable<Boolean>

    fun updatePostRating(postId: Int, flag: CardItem): AssignmentObservable<Boolean>

    fun markRead(postId: Int): AssignmentObservable<Boolean>

    fun updateTopic(topicId: Int, read: Boolean): AssignmentObservable<Boolean>

    fun deleteTopic(postId: Int): AssignmentObservable<Boolean>

    /**
     * Emits an app.common.functional.Pair made of a Boolean outcome and an Int.
     */
    fun postTopic(topic: DiscussionTopicToPostJson): AssignmentObservable<Pair<Boolean, Int>>

    fun postReply(topic: DiscussionReplyToSendJson): AssignmentObservable<Boolean>
}
