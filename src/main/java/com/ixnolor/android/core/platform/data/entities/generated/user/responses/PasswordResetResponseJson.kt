/*
 * Holds the archived flag of a password reset response, read from and written to the JSON key
 * is_archived; it stays null when that key is absent.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userdata.Archivable

@JsonClass(generateAdapter = true)
class PasswordResetResponseJson : Archivable {

    @Json(name = "is_archived")
    override var isArchived: Boolean? = null
}
