/*
 * Carries the user status of a terms response, with active and verified flags and a status label
 * under snake_case JSON keys, each null until the JSON sets it.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userdata.UserStatus

@JsonClass(generateAdapter = true)
class TermsResponseJson : UserStatus {

    @Json(name = "is_active")
    override var isActive: Boolean? = null

    @Json(name = "status_label")
    override var statusLabel: String? = null

    @Json(name = "is_verified")
    override var isVerified: Boolean? = null
}
