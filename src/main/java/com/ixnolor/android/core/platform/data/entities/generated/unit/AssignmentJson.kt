package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssignmentJson {

    var code: String? = null

    var rank: Int? = null
}
