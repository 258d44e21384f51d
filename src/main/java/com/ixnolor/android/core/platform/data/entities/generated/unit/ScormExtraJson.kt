/*
 * Holds the nested scorm_extra object of ScormJson as a Course. Its five nullable fields map
 * one-to-one onto JSON keys, and only titleText is renamed, to title_text.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Course
import app.lms.model.Resource
import app.lms.model.Section

@JsonClass(generateAdapter = true)
class ScormExtraJson : Course {

    override var header: String? = null

    /**
     * Null both when the key is absent and when it is explicitly null.
     */
    override var count: Int? = null

    override var footer: String? = null

    override var note: String? = null

    @Json(name = "title_text")
    override var titleText: String? = null

    /**
     * --- Course ---
     * sections and resources have no JSON form here.
     */
    override val sections: List<Section> get() = emptyList()
    override val resources: List<Resource> get() = emptyList()
}
