/*
 * Holds a viewed record for one unit and serves it through Timing. Each Timing getter reads one of
 * the three stored fields, so setting a field updates the matching getter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Timing

@JsonClass(generateAdapter = true)
class UnitViewedUpdateJson : Timing {

  /**
   * --- Timing ---
   */
  override val startedAt: Long get() = viewedTimestamp

  // course id
  override val limit: Int get() = courseId

  // unit id
  override val offset: Int get() = unitId

  /**
   * --- INTERNAL PROPERTIES ---
   */
  var courseId: Int = 0
  var unitId: Int = 0
  var viewedTimestamp: Long = 0
}
