/*
 * Maps the single is_deleted key of TermsAcceptanceResponseJson to JSON and back with Moshi.
 * fromJson collects it, skips any other key and assigns it to a new instance after the object
 * closes, and toJson writes it again.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class TermsAcceptanceResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAcceptanceResponseJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_deleted",
  )

  /**
   * Uses java.lang.Boolean rather than the primitive, so an explicit null is read as null instead
   * of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeleted")

  /**
   * Absent keys keep the defaults of TermsAcceptanceResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): TermsAcceptanceResponseJson {
    reader.beginObject()
    var isDeletedValue: Boolean? = null
    var isDeletedSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If is_deleted appears twice, the later value replaces the earlier one.
          isDeletedValue = nullableBooleanAdapter.fromJson(reader)
          isDeletedSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = TermsAcceptanceResponseJson().apply {
        // Example: {"is_deleted": true} sets isDeleted to true, while {} leaves the value the
        // constructor gave.
        if (isDeletedSet) this.isDeleted = isDeletedValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TermsAcceptanceResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_deleted")
    // A null isDeleted is written as a JSON null value.
    nullableBooleanAdapter.toJson(writer, value_.isDeleted)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TermsAcceptanceResponseJson)"
}
