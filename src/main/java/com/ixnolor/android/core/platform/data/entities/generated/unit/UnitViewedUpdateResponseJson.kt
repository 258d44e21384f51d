/*
 * Holds the reply to a unit-viewed update and exposes it as Limits, where min, max and unit read
 * attemptsSoFar, completionTimestamp and message. The snake_case properties store nothing of their
 * own. Each forwards get and set to one field, so writing course_id changes attemptsSoFar and min
 * together.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Limits

@JsonClass(generateAdapter = true)
class UnitViewedUpdateResponseJson : Limits {

  var success: Boolean? = null

  var message: String? = null

  /**
   * --- INTERNAL PROPERTIES ---
   */
  var attemptsSoFar: Int? = null
  var completionTimestamp: Int? = null

  /** The response's JSON names (course_id, error_type, last_unit_viewed), which its adapter reads and writes. */
  var course_id: Int? get() = attemptsSoFar; set(value) { attemptsSoFar = value }
  var error_type: String? get() = message; set(value) { message = value }
  var last_unit_viewed: Int? get() = completionTimestamp; set(value) { completionTimestamp = value }

  /**
   * --- INTERFACES ---
   */
  override val min: Int? get() = attemptsSoFar
  override val max: Int? get() = completionTimestamp
  override val unit: String? get() = message
}
