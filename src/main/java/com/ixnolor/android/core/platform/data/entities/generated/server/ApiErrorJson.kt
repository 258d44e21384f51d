/*
 * Error object of an API reply; code falls back to ApiErrorCode.unknown and is what getError()
 * hands to ErrorCarrier callers.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonClass
import app.error2.ApiErrorCode
import app.error2.ErrorCarrier

@JsonClass(generateAdapter = true)
class ApiErrorJson : ErrorCarrier {

    var code: ApiErrorCode = ApiErrorCode.unknown

    var description: String? = null

    /**
     * --- ErrorCarrier ---
     */
    override fun getError(): ApiErrorCode = code
}
