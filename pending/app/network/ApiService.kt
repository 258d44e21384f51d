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
import io.reactivex.rxjava3.core.Observable

/**
 * Each call returns a Observable of the type parsed from the reply. Calls that only confirm an action
 * return SimpleSuccessResponseJson, not the changed entity.
 */
interface ApiService {
        /**
         * Unlike replyToDiscussion, the discussion id is passed separately from the body.
         */
        fun postDiscussionReply(param: Int, model: DiscussionReplyToSendJson): Observable<SimpleSuccessResponseJson>

        fun getCourse(param: Int): Observable<CourseJson>

        /**
         * The whole list goes in one call and gets one reply for the batch, not one per
         * attachment.
         */
        fun submitBatch(queries: List<Attachment>): Observable<SimpleSuccessResponseJson>

        fun searchMessages(body: Folder): Observable<MessagesResponseJson>

        fun getMessage(param: Int): Observable<MessageJson>

        /**
         * The reply is a Wrapper, not one of the generated JSON types.
         */
        fun uploadFile(type: ActivityKind, body: Uri): Observable<Wrapper>

        fun getMessageThread(param: Int): Observable<MessageJson>

        /**
         * Both parameters are Int, so swapping them still compiles. Keep the order this
         * declaration gives.
         */
        fun getCourseUnit(param1: Int, param2: Int): Observable<CourseUnitJson>

        fun markCourseRead(param: Int): Observable<SimpleSuccessResponseJson>

        fun setCourseFavorite(param: Int, active: Boolean): Observable<SimpleSuccessResponseJson>

        fun leaveCourse(param: Int): Observable<SimpleSuccessResponseJson>

        fun getTermsAcceptance(): Observable<TermsAcceptanceResponseJson>

        fun getDomainStatistics(): Observable<DomainStatisticsResponseJson>

        fun resetPassword(username: String): Observable<PasswordResetResponseJson>

        fun getTerms(): Observable<TermsResponseJson>

        fun getUserProfile(): Observable<UserProfileJson>

        fun deleteNotification(param: Int): Observable<SimpleSuccessResponseJson>

        /**
         * Replies come back as a list, not keyed, so callers must match them to events by position
         * or content.
         */
        fun registerIlt(body: List<SessionEvent>): Observable<List<ILTRegistrationResponseJson>>

        fun getCourses(): Observable<List<CourseJson>>

        fun getCourseSharedFiles(param: Int): Observable<CourseSharedFilesResponseJson>

        fun searchRecipients(query: String): Observable<MessageSearchRecipientsJson>

        fun getSharedFiles(filter: String): Observable<List<SharedFileJson>>

        fun getUserEvents(param: Int): Observable<UserEventsResponseJson>

        fun getDiscussions(): Observable<DiscussionsResponseJson>

        /**
         * Replies are keyed by String, unlike markUnitsViewed, which returns a list.
         */
        fun updateUnits(body: List<QuestionResult>): Observable<Map<String, UnitUpdateResponseJson>>

        fun getUserProfileById(param: Int): Observable<UserProfileJson>

        fun sendMessage(body: MessageToSendJson): Observable<SingleMessageResponseJson>

        /**
         * page and query are required. limit and sort may be null.
         */
        fun getDomainUsers(query: String, page: Int, limit: Int?, sort: Int?): Observable<DomainUsersResponseJson>

        fun createDiscussion(body: DiscussionTopicToPostJson): Observable<SingleDiscussionResponseJson>

        /**
         * Same signature as searchRecipients, so calling the wrong one still compiles.
         */
        fun searchRecipientsAlt(query: String): Observable<MessageSearchRecipientsJson>

        fun replyToDiscussion(body: DiscussionReplyToSendJson): Observable<SimpleSuccessResponseJson>

        fun getDiscussion(param: Int): Observable<DiscussionJson>

        /**
         * Returns only SimpleSuccessResponseJson, while createDiscussion returns the discussion.
         * Use getDiscussion to read the edited result.
         */
        fun editDiscussion(param: Int, body: DiscussionTopicToPostJson): Observable<SimpleSuccessResponseJson>

        fun markUnitsViewed(body: List<Timing>): Observable<List<UnitViewedUpdateResponseJson>>
}
