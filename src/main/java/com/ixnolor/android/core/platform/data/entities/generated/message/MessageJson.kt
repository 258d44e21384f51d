package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageJson {
    /** Whether the call on the message (for example deleting it) went through. */
    var success: Boolean = false
}
