package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class DomainStatisticsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DomainStatisticsResponseJson>() {

  /**
   * DomainStatisticsResponseJson has no field yet, so every key is skipped.
   */
  override fun fromJson(reader: JsonReader): DomainStatisticsResponseJson {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return DomainStatisticsResponseJson()
  }

  override fun toJson(writer: JsonWriter, value_: DomainStatisticsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DomainStatisticsResponseJson)"
}
