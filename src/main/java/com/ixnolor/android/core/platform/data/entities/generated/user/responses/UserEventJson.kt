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
    override val user_id_from: Int? get() = null
    override val user_id_to: Int? get() = null
    override val user_name_from: String? get() = null
    override val user_name_to: String? get() = null
    override val arguments: UserRecord? get() = null
    override val count: Int? get() = null
}
