package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Settings2

/**
 * The user's registration in a multisession ("registration"); a registered multisession is the
 * marked one of its unit.
 */
@JsonClass(generateAdapter = true)
class ILTRegistrationJson : Settings2 {

    @field:Json(name = "registered")
    override var isEnabled: Boolean? = null

    @field:Json(name = "registered_timestamp")
    override var limit: Int? = null
}
