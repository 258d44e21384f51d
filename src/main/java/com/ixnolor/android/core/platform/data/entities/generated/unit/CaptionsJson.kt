/*
 * Holds a unit's caption settings, with entries as the list of CaptionsEntryJson tracks, and
 * exposes them read-only through Group2.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Group2
import app.lms.model.Option

@JsonClass(generateAdapter = true)
class CaptionsJson : Group2 {

    var enabled: Boolean? = null

    @Json(name = "default_language")
    var defaultLanguage: String? = null

    var entries: MutableList<CaptionsEntryJson>? = null

    /**
     * --- Group2 ---
     */
    override val isEnabled: Boolean? get() = enabled
    /**
     * A missing entries list reads as empty, so members is never null.
     */
    override val members: List<Option> get() = entries ?: emptyList()
}
