/*
 * Holds a success flag and the id read from the message_id key.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SingleMessageResponseJson {

    var success: Boolean = false

    @Json(name = "message_id")
    var messageId: Int = 0
}
