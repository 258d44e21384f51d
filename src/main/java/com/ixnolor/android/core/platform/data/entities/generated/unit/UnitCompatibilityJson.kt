package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Labeled
import app.lms.model.Rules

@JsonClass(generateAdapter = true)
class UnitCompatibilityJson : Rules {

    /**
     * --- Rules ---
     * start and end have no JSON form here.
     */
    @Transient
    override var start: Labeled? = null

    @Transient
    override var end: Labeled? = null
}
