package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.lms.model.Activity2
import app.lms.model.Stats
import app.lms.model.Summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ILTJson : Summary {
    @JvmField
    @Json(name = "instructor_reply")
    var _instructor_reply: InstructorReplyJson? = null

    @Transient
    @JvmField
    var instructorReplyInternal: Stats? = null

    @JvmField
    @Json(name = "multisessions")
    var _multisessions: List<ILTMultisessionJson>? = null
    @Transient
    @JvmField
    var multisessionsInternal: List<Activity2>? = null

    /**
     * Returns null if no reply was read or if the reply is not a Stats.
     */
    override val stats: Stats? get() = _instructor_reply as? Stats
    /**
     * Returns a new list on every call, so changes to it never reach _multisessions. Returns an
     * empty list when the key was absent or null.
     */
    override val activities: List<Activity2> get() = _multisessions?.map { it }?.toList() ?: emptyList()
}
