/*
 * Holds the server's reply to a unit update and presents it as a Notification2 by aliasing. Every
 * interface member except message and key is a getter over one stored field, so changing that
 * field changes the member. key is kept out of JSON.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.AttemptStatus
import app.lms.model.Notification2

@JsonClass(generateAdapter = true)
class UnitUpdateResponseJson : Notification2 {

  var success: Boolean = false

  override var message: String? = null

  override val action: AttemptStatus? get() = unitStatus

  /**
   * --- INTERNAL PROPERTIES ---
   */
  var unitStatus: AttemptStatus? = null
  var score: Float? = null
  override val scale: Float? get() = score
  var completionDate: String? = null
  var completionTimestamp: Int? = null
  var attemptsSoFar: Int? = null

  override val errorCode: Int? get() = completionTimestamp

  override val isDismissible: Boolean get() = success
  override val title: String? get() = completionDate
  override val severity: Int? get() = attemptsSoFar

  /** Set from the key of the server's reply map; not in the JSON. */
  @Transient
  override var key: String = ""
}
