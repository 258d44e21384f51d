package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class ILTRegistrationResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ILTRegistrationResponseJson>() {

  /**
   * ILTRegistrationResponseJson has no field yet, so every key is skipped.
   */
  override fun fromJson(reader: JsonReader): ILTRegistrationResponseJson {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return ILTRegistrationResponseJson()
  }

  override fun toJson(writer: JsonWriter, value_: ILTRegistrationResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ILTRegistrationResponseJson)"
}
