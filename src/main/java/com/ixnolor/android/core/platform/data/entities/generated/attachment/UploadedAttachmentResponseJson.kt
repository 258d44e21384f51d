package com.ixnolor.android.core.platform.data.entities.generated.attachment

import app.activity.Wrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of an attachment upload. While the upload runs, the same object carries the
 * progress in percent.
 */
@JsonClass(generateAdapter = true)
class UploadedAttachmentResponseJson : Wrapper {

    var success: Boolean? = null

    @Json(name = "data")
    var _data: AttachmentJson? = null

    var progress: Int? = null

    /**
     * The uploaded attachment; null until the reply carries one.
     */
    override fun getData(): AttachmentJson? = _data

    /** Upload progress in percent. */
    override fun getCode(): Int? = progress

    override fun getFlag(): Boolean? = success
}
