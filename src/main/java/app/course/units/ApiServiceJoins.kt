package app.course.units

import app.lms.model.Attachment
import app.lms.model.QuestionResult
import app.network.ApiService
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson

/*
 * The names under which the repositories of this package call ApiService, joined to the calls
 * that ApiService declares.
 */

/** Starts the tests of the batch (ApiService.submitBatch). */
internal fun ApiService.submitAnswers(answers: List<Attachment>) = submitBatch(answers)

/** Sends unit updates; the replies, one per unit, each with its key (ApiService.updateUnits). */
internal fun ApiService.getNotifications(results: List<QuestionResult>) = updateUnits(results).map { it.map { (key, reply) -> reply.apply { this.key = key } } }

/** A discussion with its replies (ApiService.getDiscussion). */
internal fun ApiService.getDiscussionReplies(topicId: Int) = getDiscussion(topicId)

/** Edits a topic (ApiService.editDiscussion). */
internal fun ApiService.updateDiscussion(postId: Int, topic: DiscussionTopicToPostJson) = editDiscussion(postId, topic)

/** The signed-in user's courses (ApiService.getCourses). */
internal fun ApiService.getCategories() = getCourses()

/** The discussion topics (ApiService.getDiscussions). */
internal val ApiService.discussions get() = getDiscussions()

/** Marks the queued units of [course] viewed now (ApiService.markUnitsViewed). */
internal fun ApiService.getAttachmentsState(course: Int, unitIds: List<Int>) = markUnitsViewed(unitIds.map { id ->
    UnitViewedUpdateJson().apply { courseId = course; unitId = id; viewedTimestamp = System.currentTimeMillis() / 1000 }
})

/** Sends an update of each queued unit of [course] now (ApiService.updateUnits); the replies by key. */
internal fun ApiService.getSettingsState(course: Int, unitIds: List<Int>) = updateUnits(unitIds.map { id ->
    UnitUpdateJson().apply { courseId = course; this.id = id; time = System.currentTimeMillis() / 1000 }
})
