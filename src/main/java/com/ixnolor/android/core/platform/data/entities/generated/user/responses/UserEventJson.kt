package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userdata.EventType
import userdata.UserRecord

/** One event of a user's timeline as the server sends it; a type the app does not know is unknown. */
@JsonClass(generateAdapter = true)
class UserEventJson : UserEvent {

    @field:Json(name = "id")
    override var event_id: Int? = null

    var type: String? = null

    @Json(name = "course_id")
    var courseId: Int? = null

    @Json(name = "unit_id")
    var unitId: Int? = null

    override var timestamp: Long? = null

    override val event_type: EventType? get() = EventType.values().firstOrNull { it.name == type } ?: EventType.unknown
    override var user_id_from: Int? = null
    override var user_id_to: Int? = null
    override var user_name_from: String? = null
    override var user_name_to: String? = null
    @field:Json(name = "arguments")
    var _arguments: UserEventArgumentsJson? = null

    override val arguments: UserRecord? get() = _arguments
    override var count: Int? = null
}

/** The names and values an event's text is made of, under the names the event rows read. */
@JsonClass(generateAdapter = true)
class UserEventArgumentsJson : UserRecord {
    override var username: String? = null
    override var email: String? = null
    override var isEnrolled: Boolean? = null
    override var isAdmin: Boolean? = null
    override var language: String? = null
    override var timezone: String? = null
    override var level: Int? = null
    override var phone: String? = null
    override var firstName: String? = null
    override var lastName: String? = null
    override var avatarUrl: String? = null
    override var userId: Int? = null
    override var group: String? = null
    override var branch: String? = null
    override var isSuspended: Boolean? = null
}
