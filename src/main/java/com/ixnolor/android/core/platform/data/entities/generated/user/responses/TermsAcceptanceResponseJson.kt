/*
 * Holds the deleted flag of a terms acceptance response under the JSON key is_deleted; it stays
 * null when the key is absent.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userdata.Deletable

@JsonClass(generateAdapter = true)
class TermsAcceptanceResponseJson : Deletable {

    @Json(name = "is_deleted")
    override var isDeleted: Boolean? = null
}
