package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import model.MediaVideoSource

/**
 * url stays null when the key is absent or given as null.
 */
@JsonClass(generateAdapter = true)
class UnitVideoSourceJson : MediaVideoSource {

  override var url: String? = null
}
