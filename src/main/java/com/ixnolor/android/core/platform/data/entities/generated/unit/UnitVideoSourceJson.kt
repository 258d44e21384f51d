/*
 * Holds one video source's url and exposes it under two interfaces, MediaVideoSource.url and
 * Labeled.labelText, both backed by the same field.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Labeled
import model.MediaVideoSource

@JsonClass(generateAdapter = true)
class UnitVideoSourceJson : MediaVideoSource, Labeled {

  override var url: String? = null

  /** The url under the Labeled name. */
  override var labelText: String?
    get() = url
    set(value) {
      url = value
    }
}
