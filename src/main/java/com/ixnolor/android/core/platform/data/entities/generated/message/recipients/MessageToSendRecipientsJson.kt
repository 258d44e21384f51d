/*
 * Holds seven optional settings, all null until set: two flags, three string lists and two
 * strings; allUsers maps to the JSON key all_users.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageToSendRecipientsJson {

    @Json(name = "all_users")
    var allUsers: Boolean? = null

    var users: List<String>? = null

    var groups: List<String>? = null

    var role: String? = null

    var manager: Boolean? = null

    /** The courses whose members get the message. */
    var parent: List<String>? = null

    var branch: String? = null
}
