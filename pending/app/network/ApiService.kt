package app.network

import app.lms.model.QuestionResult
import app.lms.model.SessionEvent
import app.lms.model.Attachment
import app.lms.model.Timing
import app.activity.ActivityKind
import app.activity.Wrapper
import app.message.Folder
import android.net.Uri
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.SingleMessageResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.PasswordResetResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsAcceptanceResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventsResponseJson
import yl.j_2

/**
 * Each call returns a j_2 of the type parsed from the reply. Calls that only confirm an action
 * return SimpleSuccessResponseJson, not the changed entity.
 */
interface ApiService {
        /**
         * Unlike replyToDiscussion, the discussion id is passed separately from the body.
         */
        fun postDiscussionReply(param: Int, model: DiscussionReplyToSendJson): j_2<SimpleSuccessResponseJson>

        fun getCourse(param: Int): j_2<CourseJson>

        /**
         * The whole list goes in one call and gets one reply for the batch, not one per
         * attachment.
         */
        fun submitBatch(queries: List<Attachment>): j_2<SimpleSuccessResponseJson>

        fun searchMessages(body: Folder): j_2<MessagesResponseJson>

        fun getMessage(param: Int): j_2<MessageJson>

        /**
         * The reply is a Wrapper, not one of the generated JSON types.
         */
        fun uploadFile(type: ActivityKind, body: Uri): j_2<Wrapper>

        fun getMessageThread(param: Int): j_2<MessageJson>

        /**
         * Both parameters are Int, so swapping them still compiles. Keep the order this
         * declaration gives.
         */
        fun getCourseUnit(param1: Int, param2: Int): j_2<CourseUnitJson>

        fun markCourseRead(param: Int): j_2<SimpleSuccessResponseJson>

        fun setCourseFavorite(param: Int, active: Boolean): j_2<SimpleSuccessResponseJson>

        fun leaveCourse(param: Int): j_2<SimpleSuccessResponseJson>

        fun getTermsAcceptance(): j_2<TermsAcceptanceResponseJson>

        fun getDomainStatistics(): j_2<DomainStatisticsResponseJson>

        fun resetPassword(username: String): j_2<PasswordResetResponseJson>

        fun getTerms(): j_2<TermsResponseJson>

        fun getUserProfile(): j_2<UserProfileJson>

        fun deleteNotification(param: Int): j_2<SimpleSuccessResponseJson>

        /**
         * Replies come back as a list, not keyed, so callers must match them to events by position
         * or content.
         */
        fun registerIlt(body: List<SessionEvent>): j_2<List<ILTRegistrationResponseJson>>

        fun getCourses(): j_2<List<CourseJson>>

        fun getCourseSharedFiles(param: Int): j_2<CourseSharedFilesResponseJson>

        fun searchRecipients(query: String): j_2<MessageSearchRecipientsJson>

        fun getSharedFiles(filter: String): j_2<List<SharedFileJson>>

        fun getUserEvents(param: Int): j_2<UserEventsResponseJson>

        fun getDiscussions(): j_2<DiscussionsResponseJson>

        /**
         * Replies are keyed by String, unlike markUnitsViewed, which returns a list.
         */
        fun updateUnits(body: List<QuestionResult>): j_2<Map<String, UnitUpdateResponseJson>>

        fun getUserProfileById(param: Int): j_2<UserProfileJson>

        fun sendMessage(body: MessageToSendJson): j_2<SingleMessageResponseJson>

        /**
         * page and query are required. limit and sort may be null.
         */
        fun getDomainUsers(query: String, page: Int, limit: Int?, sort: Int?): j_2<DomainUsersResponseJson>

        fun createDiscussion(body: DiscussionTopicToPostJson): j_2<SingleDiscussionResponseJson>

        /**
         * Same signature as searchRecipients, so calling the wrong one still compiles.
         */
        fun searchRecipientsAlt(query: String): j_2<MessageSearchRecipientsJson>

        fun replyToDiscussion(body: DiscussionReplyToSendJson): j_2<SimpleSuccessResponseJson>

        fun getDiscussion(param: Int): j_2<DiscussionJson>

        /**
         * Returns only SimpleSuccessResponseJson, while createDiscussion returns the discussion.
         * Use getDiscussion to read the edited result.
         */
        fun editDiscussion(param: Int, body: DiscussionTopicToPostJson): j_2<SimpleSuccessResponseJson>

        fun markUnitsViewed(body: List<Timing>): j_2<List<UnitViewedUpdateResponseJson>>
}
