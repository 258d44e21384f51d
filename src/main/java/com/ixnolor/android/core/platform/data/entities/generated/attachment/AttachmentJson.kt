package com.ixnolor.android.core.platform.data.entities.generated.attachment

import com.squareup.moshi.JsonClass

/**
 * Java callers fill the fields directly.
 */
@JsonClass(generateAdapter = true)
class AttachmentJson {

    @JvmField
    var id: Int? = null

    @JvmField
    var title: String? = null

    @JvmField
    var key: String? = null
}
