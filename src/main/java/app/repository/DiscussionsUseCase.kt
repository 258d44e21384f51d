package app.repository

import app.auth.ExamRepository
import app.auth.SessionSource
import app.common.BranchLookup
import app.common.functional.Pair
import app.course.model2.CardItem
import app.course.model2.ProgressSummary
import app.course.model2.TreeItem
import app.data.api.DiscussionApi
import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import exam.ExamInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The discussions use case: topics, replies, likes and the audience search go to the discussion
 * API (server and local store); the user's profile (what the user may do) comes from the session.
 */
class DiscussionsUseCase(
    private val api: DiscussionApi,
    private val session: SessionSource
) : ExamRepository {

    /** Sets the like (favorite) flag of a topic or reply. */
    override fun markExamPassed(examId: Int, isPassed: Boolean): Observable<Boolean> = api.updateTopic(examId, isPassed)

    /** Deletes a topic or reply. */
    override fun isExamLocked(unitId: Int): Observable<Boolean> = api.deleteTopic(unitId)

    /** Marks a topic as read. */
    override fun isExamStarted(unitId: Int): Observable<Boolean> = api.markRead(unitId)

    /** The replies of a topic, stored first, then from the server when asked to refresh. */
    override fun getExamAttempts(unitId: Int, showLoading: Boolean): Observable<BranchLookup<TreeItem>> =
        api.getPosts(unitId, showLoading)

    /** Updates a topic. */
    override fun saveExamResult(unitId: Int, result: ProgressSummary): Observable<Boolean> = api.ratePost(unitId, result)

    /** Updates a reply. */
    override fun saveExamScore(unitId: Int, scoreResult: CardItem): Observable<Boolean> =
        api.updatePostRating(unitId, scoreResult)

    /** The topic list; a user-triggered load also refreshes it from the server. */
    override fun getExams(showLoading: Boolean): Observable<List<TreeItem>> = api.getTopicList(showLoading)

    /** Searches the audience (groups and branches) of a new topic. */
    override fun getExamByCode(certificateCode: String): Observable<ExamInfo> = api.getUploadUrl(certificateCode)

    /** The signed-in user's profile, fetched again when asked to. */
    override fun getExamStats(showLoading: Boolean): Observable<UserProfile> =
        session.fetchProfile(showLoading).filter { it.value != null }.map { it.value!! }

    /** Posts a reply: its text ([ProgressSummary.label]) under the post [ProgressSummary.groupId]. */
    override fun submitExam(course: ProgressSummary): Observable<Boolean> {
        val json = DiscussionReplyToSendJson()
        json.text = course.label
        json.parentId = course.groupId
        json.attachment = course.attachment
        return api.postReply(json)
    }

    /** Posts a new topic; the reply carries the success flag and the new topic's id. */
    override fun validateExamScore(scoreResult: CardItem): Observable<Pair<Boolean, Int>> {
        val json = DiscussionTopicToPostJson()
        json.title = scoreResult.title
        json.description = scoreResult.description
        json.visibility = scoreResult.visibility.name
        json.attachment = scoreResult.attachment
        return api.postTopic(json)
    }
}
