/*
 * Holds a video's low and high sources from JSON and exposes them to MediaVideo as start and end,
 * via a safe cast of each field. lowSource and highSource are @Transient, and the adapter neither
 * reads nor writes them.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import model.MediaVideo
import model.MediaVideoSource

@JsonClass(generateAdapter = true)
class UnitVideoJson : MediaVideo {

  @Json(name = "low")
  var _low: UnitVideoSourceJson? = null

  @Transient
  var lowSource: MediaVideoSource? = null

  @Json(name = "high")
  var _high: UnitVideoSourceJson? = null

  @Transient
  var highSource: MediaVideoSource? = null

  /**
   * --- INTERFACES ---
   */
  override val start: MediaVideoSource? get() = _low as? MediaVideoSource
  override val end: MediaVideoSource? get() = _high as? MediaVideoSource
}
