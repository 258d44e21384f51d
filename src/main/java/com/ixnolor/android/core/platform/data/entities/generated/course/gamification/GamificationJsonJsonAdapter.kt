package com.ixnolor.android.core.platform.data.entities.generated.course.gamification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class GamificationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GamificationJson>() {

  /**
   * GamificationJson has no field yet, so every key is skipped.
   */
  override fun fromJson(reader: JsonReader): GamificationJson {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return GamificationJson()
  }

  override fun toJson(writer: JsonWriter, value_: GamificationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GamificationJson)"
}
