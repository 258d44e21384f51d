package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.ActivityDetails
import app.lms.model.Identifiable
import app.lms.model.SessionType

/**
 * One session of a multisession (ILTMultisessionJson.sessions), under the keys of the ILTSessionDb
 * table. Times are in seconds since the epoch, the duration in minutes; a capacity of -1 is
 * unlimited.
 */
@JsonClass(generateAdapter = true)
class ILTSessionJson : ActivityDetails {

    override var id: Int = 0

    @field:Json(name = "unit_id")
    override var unitId: Int? = null

    override var name: String? = null

    override var description: String? = null

    @field:Json(name = "multiname")
    override var slug: String? = null

    @field:Json(name = "session_type")
    override var sessionType: SessionType? = null

    @field:Json(name = "start_timestamp")
    override var order: Int? = null

    @field:Json(name = "duration_minutes")
    override var minValue: Int? = null

    @field:Json(name = "capacity")
    override var step: Int? = null

    @field:Json(name = "registered_users")
    override var maxValue: Int? = null

    @field:Json(name = "location")
    override var descriptionBody: String? = null

    @field:Json(name = "color")
    override var subtitle: String? = null

    @field:Json(name = "webinar_url")
    override var joinUrl: String? = null

    @field:Json(name = "earliest_join_timestamp")
    override var earliestJoinTime: Int? = null

    /**
     * --- ActivityDetails ---
     * The instructor and the members below have no JSON form here.
     */
    override val visibility: Identifiable? get() = null
    override val count: Int? get() = null
    override val inputType: String? get() = null
    override val position: Int? get() = null
    override val label: String? get() = null
    override val hint: String? get() = null
    override val isVisible: Boolean? get() = null
    override val defaultValue: Int? get() = null
    override val sortOrder: Int? get() = null
    override val decimals: Int? get() = null
    override val limit: Int? get() = null
}
