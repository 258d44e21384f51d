/*
 * Holds nine nullable scalar fields and one nested ScormExtraJson, exposed through Details. The
 * scalars map to keys of the same name, except isActive2, which uses is_active2. The nested
 * scorm_extra object is kept in _scorm_extra and offered as policy.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Course
import app.lms.model.Details

@JsonClass(generateAdapter = true)
class ScormJson : Details {

    override var title: String? = null

    override var header: String? = null

    override var code2: String? = null

    @Json(name = "is_active2")
    override var isActive2: Boolean? = null

    override var footer: String? = null

    @Json(name = "scorm_extra")
    var _scorm_extra: ScormExtraJson? = null

    override var note: String? = null

    override var subtitle: String? = null

    override var description: String? = null

    override var position: Int? = null

    /**
     * --- Details ---
     * Only a ScormExtraJson can be stored; any other Course, or null, leaves _scorm_extra null.
     */
    override var policy: Course?
        get() = _scorm_extra
        set(value) {
            _scorm_extra = value as? ScormExtraJson
        }
}
