/*
 * Retrofit declaration of the backend endpoints. Each method describes one HTTP request against a
 * path relative to the base URL. @Path values fill the braces, @Query values are appended to the
 * URL, and @Body objects are serialized by the configured converter. The reply is parsed into the
 * declared type and delivered through the returned Observable. @JvmSuppressWildcards keeps List
 * and Map parameters free of wildcard types, so Retrofit sees the exact element types.
 */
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call returns a Observable of the type parsed from the reply. Calls that only confirm an action
 * return SimpleSuccessResponseJson, not the changed entity.
 */
@JvmSuppressWildcards
interface ApiService {
        /**
         * Sends a PUT with the reply id in the path. replyToDiscussion instead POSTs the same body
         * type to discussions/replies without an id.
         */
        @PUT("discussions/replies/{id}")
        fun postDiscussionReply(@Path("id") param: Int, @Body model: DiscussionReplyToSendJson): Observable<SimpleSuccessResponseJson>

        @GET("courses/{id}")
        fun getCourse(@Path("id") param: Int): Observable<CourseJson>

        /**
         * The whole Attachment list is sent as one JSON array body.
         */
        @POST("tests/initiate")
        fun submitBatch(@Body queries: List<Attachment>): Observable<SimpleSuccessResponseJson>

        /**
         * Folder is turned into the folder query value by Retrofit's string conversion, which
         * falls back to toString.
         */
        @GET("messages")
        fun searchMessages(@Query("folder") body: Folder): Observable<MessagesResponseJson>

        @GET("messages/{id}")
        fun getMessage(@Path("id") param: Int): Observable<MessageJson>

        /**
         * The path segment is the literal text "type:" followed by the converted ActivityKind. The
         * Uri is sent as a single multipart part named attachment.
         */
        @Multipart
        @POST("uploadattachment/type:{type}")
        fun uploadFile(@Path("type") type: ActivityKind, @Part("attachment") body: Uri): Observable<Wrapper>

        /**
         * The DELETE reply is parsed as a MessageJson, not as a SimpleSuccessResponseJson.
         */
        @DELETE("messages/{id}")
        fun deleteMessage(@Path("id") param: Int): Observable<MessageJson>

        /**
         * Two path ids are needed, the course first and the unit second; swapping them addresses a
         * different resource.
         */
        @GET("courses/{course}/units/{unit}")
        fun getCourseUnit(@Path("course") param1: Int, @Path("unit") param2: Int): Observable<CourseUnitJson>

        /**
         * Posts with no body to messages/{id}/read, so the id is used under the messages path.
         */
        @POST("messages/{id}/read")
        fun markCourseRead(@Path("id") param: Int): Observable<SimpleSuccessResponseJson>

        /**
         * active goes into the query string as true or false, and the same POST both sets and
         * clears the flag.
         */
        @POST("discussions/{id}/favorite")
        fun setCourseFavorite(@Path("id") param: Int, @Query("active") active: Boolean): Observable<SimpleSuccessResponseJson>

        /**
         * Sends a DELETE to discussions/{id} with no body.
         */
        @DELETE("discussions/{id}")
        fun leaveCourse(@Path("id") param: Int): Observable<SimpleSuccessResponseJson>

        /**
         * A POST with no body to terms/accept.
         */
        @POST("terms/accept")
        fun getTermsAcceptance(): Observable<TermsAcceptanceResponseJson>

        @GET("domain/statistics")
        fun getDomainStatistics(): Observable<DomainStatisticsResponseJson>

        @FormUrlEncoded
        @POST("password/reset")
        fun resetPassword(@Field("username") username: String): Observable<PasswordResetResponseJson>

        @GET("terms")
        fun getTerms(): Observable<TermsResponseJson>

        @GET("profile")
        fun getUserProfile(): Observable<UserProfileJson>

        /**
         * Posts with no body to discussions/{id}/read.
         */
        @POST("discussions/{id}/read")
        fun deleteNotification(@Path("id") param: Int): Observable<SimpleSuccessResponseJson>

        /**
         * The whole SessionEvent list goes in one request body, and the reply is parsed as a list.
         */
        @POST("ilt/register")
        fun registerIlt(@Body body: List<SessionEvent>): Observable<List<ILTRegistrationResponseJson>>

        @GET("courses")
        fun getCourses(): Observable<List<CourseJson>>

        @GET("courses/{id}/files")
        fun getCourseSharedFiles(@Path("id") param: Int): Observable<CourseSharedFilesResponseJson>

        @GET("recipients")
        fun searchRecipients(@Query("query") query: String): Observable<MessageSearchRecipientsJson>

        /**
         * filter is passed through as a raw query string.
         */
        @GET("files")
        fun getSharedFiles(@Query("filter") filter: String): Observable<List<SharedFileJson>>

        @GET("users/{id}/events")
        fun getUserEvents(@Path("id") param: Int): Observable<UserEventsResponseJson>

        @GET("discussions")
        fun getDiscussions(): Observable<DiscussionsResponseJson>

        /**
         * The reply is parsed as a JSON object whose string keys map to UnitUpdateResponseJson
         * values.
         */
        @POST("units/update")
        fun updateUnits(@Body body: List<QuestionResult>): Observable<Map<String, UnitUpdateResponseJson>>

        @GET("users/{id}")
        fun getUserProfileById(@Path("id") param: Int): Observable<UserProfileJson>

        @POST("messages")
        fun sendMessage(@Body body: MessageToSendJson): Observable<SingleMessageResponseJson>

        /**
         * Retrofit omits null query values, so passing null for limit or sort leaves that
         * parameter out of the URL.
         */
        @GET("users")
        fun getDomainUsers(@Query("query") query: String, @Query("page") page: Int, @Query("limit") limit: Int?, @Query("sort") sort: Int?): Observable<DomainUsersResponseJson>

        @POST("discussions")
        fun createDiscussion(@Body body: DiscussionTopicToPostJson): Observable<SingleDiscussionResponseJson>

        /**
         * Same reply type as searchRecipients, but queries audience instead of recipients.
         */
        @GET("audience")
        fun searchRecipientsAlt(@Query("query") query: String): Observable<MessageSearchRecipientsJson>

        @POST("discussions/replies")
        fun replyToDiscussion(@Body body: DiscussionReplyToSendJson): Observable<SimpleSuccessResponseJson>

        @GET("discussions/{id}")
        fun getDiscussion(@Path("id") param: Int): Observable<DiscussionJson>

        /**
         * Replaces the discussion with a PUT whose body has the same type used by
         * createDiscussion.
         */
        @PUT("discussions/{id}")
        fun editDiscussion(@Path("id") param: Int, @Body body: DiscussionTopicToPostJson): Observable<SimpleSuccessResponseJson>

        /**
         * Sends every Timing entry in one body, and the reply is a list.
         */
        @POST("units/viewed")
        fun markUnitsViewed(@Body body: List<Timing>): Observable<List<UnitViewedUpdateResponseJson>>
}
