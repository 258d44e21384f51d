package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonClass

/**
 * Body of a failed API reply; only its error object is read.
 */
@JsonClass(generateAdapter = true)
class ApiBaseResponseJson {

    var error: ApiErrorJson? = null
}
