/*
 * Converts DiscussionAudienceOptionsJson to and from a JSON object with the two recipient lists.
 * fromJson keeps each list and a flag for whether its key appeared, then sets only the flagged
 * lists on a new object; toJson writes both keys in a fixed order. The two Raw fields are never
 * touched here.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionAudienceOptionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionAudienceOptionsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "array_data_courses_ids",
      "array_data_groups_ids",
  )

  /**
   * One adapter for a List of MessageRecipientInfoJson, built with Types.newParameterizedType,
   * serves both the course and the group key.
   */
  private val listOfMessageRecipientInfoJsonAdapter: JsonAdapter<MutableList<MessageRecipientInfoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageRecipientInfoJson::class.java), emptySet(), "arrayDataCoursesIds")

  /**
   * Absent keys keep the defaults of DiscussionAudienceOptionsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionAudienceOptionsJson {
    reader.beginObject()
    var arrayDataCoursesIdsValue: MutableList<MessageRecipientInfoJson>? = null
    var arrayDataGroupsIdsValue: MutableList<MessageRecipientInfoJson>? = null
    var arrayDataCoursesIdsSet: Boolean = false
    var arrayDataGroupsIdsSet: Boolean = false
    while (reader.hasNext()) {
      // selectName gives 0 for the course key, 1 for the group key and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          arrayDataCoursesIdsValue = listOfMessageRecipientInfoJsonAdapter.fromJson(reader)
          arrayDataCoursesIdsSet = true
        }
        1 -> {
          arrayDataGroupsIdsValue = listOfMessageRecipientInfoJsonAdapter.fromJson(reader)
          arrayDataGroupsIdsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is left unread by selectName, hence skipName before skipValue
          // discards its value, arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"array_data_groups_ids":[]} gives an empty group list and leaves the course
    // list null.
    val result = DiscussionAudienceOptionsJson().apply {
        if (arrayDataCoursesIdsSet) this.arrayDataCoursesIds = arrayDataCoursesIdsValue
        if (arrayDataGroupsIdsSet) this.arrayDataGroupsIds = arrayDataGroupsIdsValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionAudienceOptionsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written even when a list is null; the list adapter receives the null as is.
    writer.name("array_data_courses_ids")
    listOfMessageRecipientInfoJsonAdapter.toJson(writer, value_.arrayDataCoursesIds)
    writer.name("array_data_groups_ids")
    listOfMessageRecipientInfoJsonAdapter.toJson(writer, value_.arrayDataGroupsIds)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionAudienceOptionsJson)"
}
