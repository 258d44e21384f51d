package com.ixnolor.android.core.domain.entities.user.responses

import userdata.EventType
import userdata.UserRecord

/**
 * An entry of a user's timeline: what happened ([event_type]), who did it to whom, with the
 * details of the user involved in [arguments]. [timestamp] is in seconds, and [count] tells how
 * many times the event was triggered.
 */
interface UserEvent {
    val event_id: Int?
    val event_type: EventType?
    val user_id_from: Int?
    val user_id_to: Int?
    val user_name_from: String?
    val user_name_to: String?
    val arguments: UserRecord?
    val timestamp: Long?
    val count: Int?
}
