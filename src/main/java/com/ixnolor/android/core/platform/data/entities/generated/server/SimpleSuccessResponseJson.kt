package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonClass

/**
 * Reply of the calls that only confirm an action. Java callers read success as a field.
 */
@JsonClass(generateAdapter = true)
class SimpleSuccessResponseJson {

    @JvmField
    var success: Boolean = false

    var message: String? = null

    var error: ApiErrorJson? = null
}
