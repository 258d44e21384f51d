/*
 * An attachment's id, title and key, read straight from JSON; as a Payload it reports the id as
 * priority and the title as text.
 */
package com.ixnolor.android.core.platform.data.entities.generated.attachment

import app.activity.Payload
import com.squareup.moshi.JsonClass

/**
 * Java callers fill the fields directly.
 */
@JsonClass(generateAdapter = true)
class AttachmentJson : Payload {

    @JvmField
    var id: Int? = null

    @JvmField
    var title: String? = null

    @JvmField
    var key: String? = null

    override fun getPriority(): Int? = id

    override fun getText(): String? = title
}
