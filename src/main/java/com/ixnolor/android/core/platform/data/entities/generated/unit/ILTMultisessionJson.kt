/*
 * Holds one multisession activity of a unit, read and written by ILTMultisessionJsonJsonAdapter,
 * and presents it as an Activity2. Its sessions become the fields, and settings holds the
 * registration the adapter attaches. rank is set from JSON or through setRank.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Activity2
import app.lms.model.ActivityDetails
import app.lms.model.Identifiable
import app.lms.model.SessionType
import app.lms.model.Settings2

@JsonClass(generateAdapter = true)
class ILTMultisessionJson : Activity2 {

    /**
     * Stays 0 when the JSON has no id.
     */
    override var id: Int = 0

    override var name: String? = null

    override var description: String? = null

    @Json(name = "description_body")
    override var descriptionBody: String? = null

    override var subtitle: String? = null

    override var slug: String? = null

    @Json(name = "session_type")
    override var inputType: SessionType? = null

    override var position: Int? = null

    @Json(name = "min_value")
    override var minValue: Int? = null

    @Json(name = "max_value")
    override var maxValue: Int? = null

    override var step: Int? = null

    @JvmField
    var rank: Int? = null

    var sessions: List<ILTSessionJson>? = null

    /**
     * --- Activity2 ---
     * fields are the sessions; settings is the "registration" (an ILTRegistrationJson, set by the
     * adapter); visibility has no JSON form here.
     */
    override val fields: List<ActivityDetails> get() = sessions.orEmpty()

    @Transient
    override var settings: Settings2? = null

    override val visibility: Identifiable? get() = null

    override fun setRank(rank: Int?) {
        this.rank = rank
    }
}
