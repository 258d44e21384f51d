/*
 * Reads and writes DiscussionTopicAudienceOptionsJson as a JSON object with groups and branches
 * arrays. fromJson decodes each known key through one shared list-of-String delegate, skips the
 * rest, and sets a field only if its key appeared. toJson writes both keys in that order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionTopicAudienceOptionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionTopicAudienceOptionsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "groups",
      "branches",
  )

  /**
   * One List<String> delegate serves both keys; a JSON null yields a null list and [] an empty
   * one.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "groups")

  /**
   * Absent keys keep the defaults of DiscussionTopicAudienceOptionsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionTopicAudienceOptionsJson {
    // Must be a JSON object; any other token throws here.
    reader.beginObject()
    var groupsValue: List<String>? = null
    var branchesValue: List<String>? = null
    var groupsSet: Boolean = false
    var branchesSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated groups key is decoded again and the later list wins.
          groupsValue = listOfStringAdapter.fromJson(reader)
          groupsSet = true
        }
        1 -> {
          branchesValue = listOfStringAdapter.fromJson(reader)
          branchesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unmatched name unread, so it is consumed before its value is
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"groups": ["a"]} gives groups ["a"] and leaves branches at its null default.
    val result = DiscussionTopicAudienceOptionsJson().apply {
        if (groupsSet) this.groups = groupsValue
        if (branchesSet) this.branches = branchesValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionTopicAudienceOptionsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    listOfStringAdapter.toJson(writer, value_.groups)
    writer.name("branches")
    listOfStringAdapter.toJson(writer, value_.branches)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionTopicAudienceOptionsJson)"
}
