package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonClass
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson

/**
 * Java callers read token and profile as fields.
 */
@JsonClass(generateAdapter = true)
class SignInResponseJson {

    @JvmField
    var token: String? = null

    @JvmField
    var profile: UserProfileJson? = null
}
