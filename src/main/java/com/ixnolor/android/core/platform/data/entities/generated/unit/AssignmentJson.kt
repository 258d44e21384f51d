package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.lms.model.Availability
import app.lms.model.Field2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A unit's assignment as the server sends it: the learner's reply, and the instructor's grade and
 * comments (base64) once the reply is graded.
 */
@JsonClass(generateAdapter = true)
class AssignmentJson : Availability {

    @field:Json(name = "comments")
    override var code: String? = null

    @field:Json(name = "grade")
    override var rank: Int? = null

    @field:Json(name = "reply")
    var _reply: AssignmentReplyJson? = null

    /** The reply; null until one is sent. */
    override val description: Field2? get() = _reply
}
