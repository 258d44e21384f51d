package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Progressive
import app.lms.model.RegistrationAction
import app.lms.model.SessionError
import app.lms.model.SessionEventSource

/**
 * The reply to one ILTRegistrationRequestJson: the same course, unit and action, and whether it
 * succeeded; payload carries the error of a failed one.
 */
@JsonClass(generateAdapter = true)
class ILTRegistrationResponseJson : SessionEventSource {

    var success: Boolean? = null

    @Json(name = "course_id")
    var courseId: Int? = null

    @Json(name = "unit_id")
    var unitId: Int? = null

    var action: RegistrationAction? = null

    @field:Json(name = "payload")
    var _payload: ErrorPayloadJson? = null

    /** The error of a failed registration, such as session_full. */
    @JsonClass(generateAdapter = true)
    class ErrorPayloadJson : Progressive {
        override var error: SessionError? = null
    }

    /**
     * --- SessionEventSource ---
     */
    override val isSuccessful: Boolean? get() = success
    override val payload: Progressive? get() = _payload
    override val event_id: Int? get() = unitId
    override val count: Int? get() = courseId
    override val source: RegistrationAction? get() = action
}
