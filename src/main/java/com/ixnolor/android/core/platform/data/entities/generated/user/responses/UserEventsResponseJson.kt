/*
 * Wraps the list of user events that a response carries and offers it as a user event source.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import com.squareup.moshi.JsonClass
import userdata.UserEventSource

@JsonClass(generateAdapter = true)
class UserEventsResponseJson : UserEventSource {

    var events: List<UserEventJson>? = null

    /**
     * A missing events list reads as empty, never null.
     */
    override val userEvents: List<UserEvent> get() = events.orEmpty()
}
