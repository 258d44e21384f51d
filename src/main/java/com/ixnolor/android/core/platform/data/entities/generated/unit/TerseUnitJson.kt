package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass

/**
 * Java callers fill the fields directly.
 */
@JsonClass(generateAdapter = true)
class TerseUnitJson {

    @JvmField
    var id: Int? = null

    @JvmField
    var name: String? = null
}
