package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.RegistrationAction
import app.lms.model.SessionEvent

@JsonClass(generateAdapter = true)
class ILTRegistrationRequestJson : SessionEvent {

    @Json(name = "course_id")
    var courseId: Int = 0

    @Json(name = "unit_id")
    var unitId: Int = 0

    var action: RegistrationAction? = null

    /**
     * --- SessionEvent ---
     */
    override val event_id: Int? get() = unitId
    override val count: Int? get() = courseId
    override val source: RegistrationAction? get() = action
}
