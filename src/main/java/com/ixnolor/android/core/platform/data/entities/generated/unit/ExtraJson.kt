/*
 * Holds the optional scorm_extra object and exposes it as the Holder course only when that object
 * is also a Course.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.lms.model.Course
import app.lms.model.Holder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExtraJson: Holder {
    @JvmField
    @Json(name = "scorm_extra")
    var _scorm_extra: ScormExtraJson? = null
    
    @Transient
    @JvmField
    var extra: Course? = null

    override val course: Course? get() {
        return _scorm_extra as? Course
    }

    /**
     * Keeps extra as given, but stores it in _scorm_extra only if it is a ScormExtraJson, and
     * otherwise stores null there.
     */
    fun setExtra(value: Course?) {
        extra = value
        _scorm_extra = value as? ScormExtraJson
    }
}
