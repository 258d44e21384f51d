package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userdata.EventType
import userdata.UserRecord

/** One event of a user's timeline as the server sends it; a type the app does not know is unknown. */
@JsonClass(generateAdapter = true)
class UserEventJson : UserEvent {

    @Json(name = "id")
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
    /** The details of the user involved have no JSON form here. */
    override val arguments: UserRecord? get() = null
    override var count: Int? = null
}
