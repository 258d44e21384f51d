/*
 * Converts the terms response between JSON and TermsResponseJson for the keys is_active,
 * status_label and is_verified. fromJson reads each name once, maps it through options to an
 * index, and keeps the value with a flag saying the key was seen. After the object ends, only seen
 * values are copied onto a fresh TermsResponseJson. toJson writes the three keys back in that same
 * order. Two child adapters obtained from the Moshi instance do the value work.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class TermsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TermsResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_active",
      "status_label",
      "is_verified",
  )

  /**
   * Serves both Boolean keys, is_active at index 0 and is_verified at index 2, so one adapter
   * reads and writes both flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statusLabel")

  /**
   * Absent keys keep the defaults of TermsResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): TermsResponseJson {
    reader.beginObject()
    var isActiveValue: Boolean? = null
    var statusLabelValue: String? = null
    var isVerifiedValue: Boolean? = null
    var isActiveSet: Boolean = false
    var statusLabelSet: Boolean = false
    var isVerifiedSet: Boolean = false
    while (reader.hasNext()) {
      // For {"status_label":"ok","extra":1}, index 1 sets the label and -1 skips extra, which
      // leaves both flags null.
      when (reader.selectName(options)) {
        0 -> {
          isActiveValue = nullableBooleanAdapter.fromJson(reader)
          isActiveSet = true
        }
        1 -> {
          statusLabelValue = stringAdapter.fromJson(reader)
          statusLabelSet = true
        }
        2 -> {
          isVerifiedValue = nullableBooleanAdapter.fromJson(reader)
          isVerifiedSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unseen keys keep the constructor's null, so a missing key and an explicit null read as null
    // end up alike.
    val result = TermsResponseJson().apply {
        if (isActiveSet) this.isActive = isActiveValue
        if (statusLabelSet) this.statusLabel = statusLabelValue
        if (isVerifiedSet) this.isVerified = isVerifiedValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TermsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("status_label")
    stringAdapter.toJson(writer, value_.statusLabel)
    writer.name("is_verified")
    nullableBooleanAdapter.toJson(writer, value_.isVerified)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TermsResponseJson)"
}
