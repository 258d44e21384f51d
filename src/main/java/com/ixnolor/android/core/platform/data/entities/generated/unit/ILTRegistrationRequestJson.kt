package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.RegistrationAction
import app.lms.model.SessionEvent

@JsonClass(generateAdapter = true)
class ILTRegistrationRequestJson : SessionEvent {

    /** The session (event) to register in or leave: getUnitMetrics is called with the session id first. */
    @Json(name = "event_id")
    var courseId: Int = 0

    @Json(name = "unit_id")
    var unitId: Int = 0

    var action: RegistrationAction? = null

    /**
     * --- SessionEvent ---
     */
    override val event_id: Int? get() = courseId
    override val count: Int? get() = unitId
    override val source: RegistrationAction? get() = action
}
