/*
 * Converts UnitVideoJson to and from a JSON object with two optional keys, high and low, each a
 * nested source object. One UnitVideoSourceJson adapter is shared by both. Each field is assigned
 * only if its key appeared, so a missing key leaves that field null. toJson always passes both
 * fields, high first.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitVideoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitVideoJson>() {

  /**
   * high is index 0 and low is index 1, matching the when branches below. This order differs from
   * the field order in the class, which is harmless because matching is by name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
     "high", "low"
  )

  private val unitVideoSourceJsonAdapter: JsonAdapter<UnitVideoSourceJson?> =
      moshi.adapter(UnitVideoSourceJson::class.java, emptySet(), "_high")

  override fun fromJson(reader: JsonReader): UnitVideoJson {
    reader.beginObject()
    var _high: UnitVideoSourceJson? = null
    var _low: UnitVideoSourceJson? = null
    var highSet: Boolean = false
    var lowSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _high = unitVideoSourceJsonAdapter.fromJson(reader)
          highSet = true
        }
        1 -> {
          _low = unitVideoSourceJsonAdapter.fromJson(reader)
          lowSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = UnitVideoJson().apply {
        if (highSet) this._high = _high
    }.apply {
        // An explicit {"low": null} sets lowSet but still stores null, so it ends the same as an
        // absent key.
        if (lowSet) this._low = _low
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UnitVideoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("high")
    unitVideoSourceJsonAdapter.toJson(writer, value_._high)
    writer.name("low")
    unitVideoSourceJsonAdapter.toJson(writer, value_._low)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitVideoJson)"
}
