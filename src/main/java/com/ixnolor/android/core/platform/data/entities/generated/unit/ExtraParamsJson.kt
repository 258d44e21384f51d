/*
 * Wraps the optional scorm object and exposes it as DetailsHolder details when it is also a
 * Details; details never reads the transient extraParams field.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.lms.model.Details
import app.lms.model.DetailsHolder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExtraParamsJson : DetailsHolder {
    @JvmField
    @Json(name = "scorm")
    var _scorm: ScormJson? = null

    @Transient
    @JvmField
    var extraParams: Details? = null

    override val details: Details? get() {
        return _scorm as? Details
    }
}
