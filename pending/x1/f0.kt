/*
 * A multi-purpose callback whose integer j selects behavior, serving as RxJava function, consumer
 * and predicate and as ExoPlayer listener event, bundle creator and extractor factory. apply does
 * most of the work: it turns configuration optionals into screen content or a feature flag,
 * courses into list items, booleans into ActionState, terms responses into Optional, and domain
 * Discussion objects into DiscussionJson trees. Those trees carry recipients, attachments,
 * audience options and replies. fromBundle reads string keys from a Bundle to rebuild a
 * PercentageRating, a Timeline.Period or TrackSelectionParameters. Shared instances live in the
 * companion object and carry no state besides j.
 */
package x1

import android.net.Uri
import android.os.Bundle
import action.ActionState
import com.ixnolor.android.core.domain.entities.user.responses.TermsAcceptanceResponse
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionAudienceOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientsJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsAcceptanceResponseJson
import app.common.BranchLookup as Optional
import config.Configuration
import catalog.Course
import app.course4.CourseItem
import discussion.Discussion
import screen.ScreenState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.common.collect.ImmutableList

/**
 * j chooses the branch only in apply and fromBundle; createExtractors, accept, invoke and test
 * ignore it, so every instance behaves the same through those four.
 */
class f0(
    @JvmField val j: Int,
) : ListenerSet.Event<Any>,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    Function<Any?, Any?>,
    Consumer<Any?>,
    Predicate<Any?> {
    /**
     * Every call returns a new array holding one AmrExtractor with flags 0, whatever j is.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(AmrExtractor(0))
    }

    /**
     * Companion values with no branch here (0, 1, 2, 4, 7, 10 and 16) fall to the terms-response
     * cast at the end.
     */
    override fun apply(o: Any?): Any? = when (j) {
        5 -> {
            val optional = o as Optional<*>
            // An empty Optional still yields Content, just with a null configuration; the second
            // argument is always null from this branch.
            ScreenState.Content(optional.value as Configuration?, null)
        }

        6 -> {
            // Any missing link gives false, e.g. a configuration whose feature settings exist but
            // whose enabled flag is null still maps to false.
            val configuration = (o as Optional<*>).value as Configuration?
            if (configuration != null) {
                val settings = configuration.getFeatureSettings()
                if (settings != null) {
                    val enabled = settings.getEnabled()
                    if (enabled != null) {
                        enabled
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }

        8 -> {
            val courses = o as List<*>
            // Keeps list order and size, wrapping each course with false as the second argument;
            // an element that is not a Course throws ClassCastException.
            courses.map { CourseItem(it as Course, false) }
        }

        // Ignores o and returns an empty Optional, which test rejects.
        9 -> Optional<Any?>(null)

        11 -> {
            val response = o as TermsAcceptanceResponse
            // Wrapping the result lets test drop responses whose result is null.
            Optional(response.getResult())
        }

        12 -> {
            val state = o as ActionState
            co.y0_2.l0(state)
        }

        13 -> {
            val value = o as Boolean
            // true maps to ActionState.Positive and false to ActionState.Negative; a null o fails
            // the non-null cast.
            if (value) {
                ActionState.Positive
            } else {
                ActionState.Negative
            }
        }

        14 -> (o as SimpleSuccessResponseJson).success

        15 -> {
            // Produces one new DiscussionJson per Discussion in the same order, copying scalar
            // fields directly; each nested part is built only when its source is non-null,
            // otherwise the JSON field is set to null.
            val discussions = o as List<*>
            discussions.map { element ->
                val discussion = element as Discussion
                val json = DiscussionJson()
                json.id = discussion.getId()
                json.title = discussion.getTitle()
                json.content = discussion.getContent()
                json.created = discussion.getCreated()
                json.creatorId = discussion.getCreatorId()
                json.createdTimestamp = discussion.getTimestamp()
                json.discussionSchemeId = discussion.getSchemeId()
                json.forExchange = discussion.getForExchange()
                json.readOnly = discussion.getReadOnly()
                json.pinned = discussion.getPinned()

                val senderJson = discussion.getSender()?.let { app.mapping.ModelMapper.toMessageSenderJson(it, null, 1) }
                json.senderRaw = json.senderRaw
                // The as? cast stores null instead of throwing when the mapper returns something
                // other than a MessageSenderJson.
                json.sender = senderJson as? MessageSenderJson

                val recipients = discussion.getRecipients()
                // Each of the six id lists is copied into a new mutable list, or set to null when
                // the source list is null; e.g. source user ids [3, 7] become a new list [3, 7]
                // not shared with the domain object.
                val recipientsJson = recipients?.let { source ->
                    MessageRecipientsJson().apply {
                        val userIds = source.getUserIds()
                        arrayOfUserIds?.clear()
                        arrayOfUserIdsRaw = arrayOfUserIdsRaw
                        arrayOfUserIds = userIds?.map { it }?.toMutableList()

                        val courseIds = source.getCourseIds()
                        arrayOfCourseIds?.clear()
                        arrayOfCourseIdsRaw = arrayOfCourseIdsRaw
                        arrayOfCourseIds = courseIds?.map { it }?.toMutableList()

                        val groupIds = source.getGroupIds()
                        arrayOfGroupIds?.clear()
                        arrayOfGroupIdsRaw = arrayOfGroupIdsRaw
                        arrayOfGroupIds = groupIds?.map { it }?.toMutableList()

                        val classroomIds = source.getClassroomIds()
                        arrayOfClassroomIds?.clear()
                        arrayOfClassroomIdsRaw = arrayOfClassroomIdsRaw
                        arrayOfClassroomIds = classroomIds?.map { it }?.toMutableList()

                        val systemIds = source.getSystemIds()
                        arrayOfSystemIds?.clear()
                        arrayOfSystemIdsRaw = arrayOfSystemIdsRaw
                        arrayOfSystemIds = systemIds?.map { it }?.toMutableList()

                        val programIds = source.getProgramIds()
                        arrayOfProgramIds?.clear()
                        arrayOfProgramIdsRaw = arrayOfProgramIdsRaw
                        arrayOfProgramIds = programIds?.map { it }?.toMutableList()
                    }
                }
                json.userRecipientIdsRaw = json.userRecipientIdsRaw
                json.userRecipientIds = recipientsJson

                val attachmentJson = discussion.getAttachment()?.let { b9.a_2.H(it, null, 1) }
                json.attachmentRaw = json.attachmentRaw
                // As with the sender, a non-AttachmentJson result becomes null rather than
                // throwing.
                json.attachment = attachmentJson as? AttachmentJson

                val audienceOptions = discussion.getAudienceOptions()
                // Courses and groups each pass through x4.d1_2.h0 and then a hard cast, so here an
                // element that is not a MessageRecipientInfoJson throws ClassCastException.
                val audienceOptionsJson = audienceOptions?.let { source ->
                    DiscussionAudienceOptionsJson().apply {
                        val courses = source.getCourses()?.map { x4.d1_2.h0(it, null, 1) }?.toMutableList()
                        arrayDataCoursesIds?.clear()
                        arrayDataCoursesIdsRaw = arrayDataCoursesIdsRaw
                        arrayDataCoursesIds = courses?.map { it as MessageRecipientInfoJson }?.toMutableList()

                        val groups = source.getGroups()?.map { x4.d1_2.h0(it, null, 1) }?.toMutableList()
                        arrayDataGroupsIds?.clear()
                        arrayDataGroupsIdsRaw = arrayDataGroupsIdsRaw
                        arrayDataGroupsIds = groups?.map { it as MessageRecipientInfoJson }?.toMutableList()
                    }
                }
                json.audienceOptionsRaw = json.audienceOptionsRaw
                json.audienceOptions = audienceOptionsJson

                json.postScheduledAt = discussion.getPostScheduledAt()
                json.scheduledEmailNotification = discussion.getScheduledEmailNotification()

                // Replies keep their order; the reply's content goes into text and its sender into
                // senderData, and a null reply list reaches setReplies as null.
                val replies = discussion.getReplies()?.map { reply ->
                    val replyJson = DiscussionReplyJson()
                    replyJson.id = reply.getId()
                    replyJson.text = reply.getContent()
                    replyJson.created = reply.getCreated()
                    val replySenderJson = reply.getSender()?.let { app.mapping.ModelMapper.toMessageSenderJson(it, null, 1) }
                    replyJson.senderDataRaw = replyJson.senderDataRaw
                    replyJson.senderData = replySenderJson as? MessageSenderJson
                    replyJson.createdTimestamp = reply.getCreatedTimestamp()
                    replyJson.timestamp = reply.getTimestamp()
                    replyJson.discussionRepliesSchemeId = reply.getSchemeId()
                    replyJson.threadId = reply.getThreadId()
                    val replyAttachmentJson = reply.getAttachment()?.let { b9.a_2.H(it, null, 1) }
                    replyJson.attachmentRaw = replyJson.attachmentRaw
                    replyJson.attachment = replyAttachmentJson as? AttachmentJson
                    replyJson.visibility = reply.getVisibility()
                    replyJson.scheduledAt = reply.getScheduledAt()
                    replyJson.sendEntireAudience = reply.getSendEntireAudience()
                    replyJson
                }?.toMutableList()
                json.setReplies(replies)

                json.sendEntireAudience = discussion.getSendEntireAudience()
                json.threadId = discussion.getThreadId()
                json
            }
        }

        else -> {
            val json = o as TermsAcceptanceResponseJson?
            json as TermsAcceptanceResponse
        }
    }

    override fun accept(o: Any?) {
        // Errors are ignored.
    }

    /**
     * Used as a ListenerSet event, so each registered listener is cast to Player.Listener and told
     * the first frame was rendered; a listener of another type throws ClassCastException.
     */
    override fun invoke(o: Any) {
        (o as com.google.android.exoplayer2.Player.Listener).onRenderedFirstFrame()
    }

    /**
     * Each instance uses the same presence check: the Optional from branch 11 passes when its
     * result is non-null, and the empty Optionals from branches 9 and 5 fail.
     */
    override fun test(o: Any?): Boolean = (o as Optional<*>).value != null

    /**
     * Keys are field indices written with Integer.toString(n, 36); for indices 0 to 9 that is just
     * the digit, e.g. 3 becomes "3".
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (j) {
        1 -> {
            // checkArgument throws IllegalArgumentException unless the stored type is 1, and a
            // missing type reads -1, so it fails too.
            Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1)
            val rating = bundle.getFloat(Integer.toString(1, 36), -1.0f)
            // A stored -1 or a missing value gives an unrated PercentageRating; any other value,
            // e.g. 42f, goes to the value constructor.
            if (rating == -1.0f) {
                PercentageRating()
            } else {
                PercentageRating(rating)
            }
        }

        2 -> {
            // Missing fields read as defaults: 0 for fields 0 and 2, and false for field 3.
            val type = bundle.getInt(Integer.toString(0, 36), 0)
            // Defaults to the unset time value.
            val id = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
            val previousPartId = bundle.getLong(Integer.toString(2, 36), 0L)
            val value = bundle.getBoolean(Integer.toString(3, 36))
            val status_bundle = bundle.getBundle(Integer.toString(4, 36))
            // Without a nested bundle the status falls back to AdPlaybackState.NONE instead of being restored.
            val status = if (status_bundle != null) AdPlaybackState.CREATOR.fromBundle(status_bundle) else AdPlaybackState.NONE
            val period = Timeline.Period()
            // Both id arguments are null; type, id, previousPartId, status and value fill the
            // remaining positional arguments of Period.set in that order.
            period.set(
                null,
                null,
                type,
                id,
                previousPartId,
                status,
                value,
            )
            period
        }

        else -> {
            // Only track overrides are restored on top of the context-free defaults; a missing
            // override list decodes as empty, so the defaults are built unchanged.
            val overrideCreator = TrackSelectionOverride.CREATOR
            val overrideBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
            val overrides = BundleableUtil.fromBundleList(overrideCreator, overrideBundles ?: ImmutableList.of())
            val builder = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT.buildUpon()
            var index = 0
            // Visits indices 0 until overrides.size in order, passing each override to the builder,
            // keyed by its track group.
            while (index < overrides.size) {
                val trackOverride = overrides.get(index)
                builder.addOverride(trackOverride)
                index++
            }
            builder.build()
        }
    }

    /**
     * uri and props are ignored, and every call returns the result of createExtractors().
     */
    override fun createExtractors(uri: Uri, props: Map<String, List<String>>): Array<Extractor> = createExtractors()

    /**
     * No instance uses j 3, and since neither apply nor fromBundle has a branch for 3, a directly
     * built f0(3) would take their else branches.
     */
    companion object {
        @JvmField val k = f0(0)
        @JvmField val l = f0(1)
        @JvmField val m = f0(2)
        @JvmField val n = f0(4)
        @JvmField val o = f0(5)
        @JvmField val p = f0(6)
        @JvmField val q = f0(7)
        @JvmField val r = f0(8)
        @JvmField val s = f0(9)
        @JvmField val t = f0(10)
        @JvmField val u = f0(11)
        @JvmField val v = f0(12)
        @JvmField val w = f0(13)
        @JvmField val x = f0(14)
        @JvmField val y = f0(15)
        @JvmField val z = f0(16)
    }
}
