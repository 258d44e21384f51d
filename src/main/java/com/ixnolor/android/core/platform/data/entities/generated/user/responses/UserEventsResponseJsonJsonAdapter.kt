package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class UserEventsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserEventsResponseJson>() {

  /**
   * UserEventsResponseJson has no field yet, so every key is skipped.
   */
  override fun fromJson(reader: JsonReader): UserEventsResponseJson {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return UserEventsResponseJson()
  }

  override fun toJson(writer: JsonWriter, value_: UserEventsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UserEventsResponseJson)"
}
