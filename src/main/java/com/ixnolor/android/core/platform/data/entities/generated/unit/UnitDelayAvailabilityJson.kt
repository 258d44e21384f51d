/*
 * Holds two nullable Grade values, points and passed, each under a JSON key of the same name.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Grade

@JsonClass(generateAdapter = true)
class UnitDelayAvailabilityJson : Grade {

    override var points: Int? = null

    override var passed: Boolean? = null
}
