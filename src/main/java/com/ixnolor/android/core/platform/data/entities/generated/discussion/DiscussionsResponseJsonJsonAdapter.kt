/*
 * Converts the discussions list reply between JSON and DiscussionsResponseJson with Moshi.
 * fromJson sends the single known key to a list adapter, skips every other key and builds the
 * result after the object closes, and toJson writes that key back. The options table and list
 * adapter are made once and reused by each call.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionsResponseJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "discussions",
  )

  /**
   * Types.newParameterizedType keeps the element type, so each item is read through
   * DiscussionJson's adapter.
   */
  private val listOfDiscussionJsonAdapter: JsonAdapter<List<DiscussionJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscussionJson::class.java), emptySet(), "discussions")

  /**
   * Absent keys keep the defaults of DiscussionsResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionsResponseJson {
    reader.beginObject()
    var discussionsValue: List<DiscussionJson>? = null
    var discussionsSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated discussions key overwrites the earlier value, so the last one wins.
          discussionsValue = listOfDiscussionJsonAdapter.fromJson(reader)
          discussionsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = DiscussionsResponseJson().apply {
        if (discussionsSet) this.discussions = discussionsValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discussions")
    // A null list is passed on and written as a JSON null value.
    listOfDiscussionJsonAdapter.toJson(writer, value_.discussions)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionsResponseJson)"
}
