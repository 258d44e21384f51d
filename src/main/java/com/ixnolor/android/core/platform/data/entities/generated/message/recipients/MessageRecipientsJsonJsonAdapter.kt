/*
 * Converts MessageRecipientsJson to and from a JSON object with six keys, each holding a list of
 * strings. One list adapter, built once from the Moshi instance, reads and writes all six values.
 * fromJson scans the object key by key and buffers each value with a flag that records the key was
 * seen. Only after the closing brace does it build a fresh MessageRecipientsJson and copy in the
 * seen values. toJson writes all six keys in the same order as options.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MessageRecipientsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageRecipientsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "array_of_user_ids",
      "array_of_course_ids",
      "array_of_group_ids",
      "array_of_classroom_ids",
      "array_of_system_ids",
      "array_of_program_ids",
  )

  /**
   * The same instance serves all six keys because they share the type List<String>; the name
   * arrayOfUserIds only labels Moshi's lookup errors.
   */
  private val listOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "arrayOfUserIds")

  /**
   * Absent keys keep the defaults of MessageRecipientsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): MessageRecipientsJson {
    reader.beginObject()
    var arrayOfUserIdsValue: MutableList<String>? = null
    var arrayOfCourseIdsValue: MutableList<String>? = null
    var arrayOfGroupIdsValue: MutableList<String>? = null
    var arrayOfClassroomIdsValue: MutableList<String>? = null
    var arrayOfSystemIdsValue: MutableList<String>? = null
    var arrayOfProgramIdsValue: MutableList<String>? = null
    // Example: {"array_of_user_ids": null} sets arrayOfUserIdsSet, so null is assigned, while {}
    // leaves every flag false and the result keeps its constructor defaults.
    var arrayOfUserIdsSet: Boolean = false
    var arrayOfCourseIdsSet: Boolean = false
    var arrayOfGroupIdsSet: Boolean = false
    var arrayOfClassroomIdsSet: Boolean = false
    var arrayOfSystemIdsSet: Boolean = false
    var arrayOfProgramIdsSet: Boolean = false
    // Keys may arrive in any order; a repeated key keeps its last value because each branch just
    // reassigns its local.
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 without consuming the name when nothing
      // matches.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null yields null; a value that is not an array makes the list adapter throw
          // JsonDataException.
          arrayOfUserIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfUserIdsSet = true
        }
        1 -> {
          arrayOfCourseIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfCourseIdsSet = true
        }
        2 -> {
          arrayOfGroupIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfGroupIdsSet = true
        }
        3 -> {
          arrayOfClassroomIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfClassroomIdsSet = true
        }
        4 -> {
          arrayOfSystemIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfSystemIdsSet = true
        }
        5 -> {
          arrayOfProgramIdsValue = listOfStringAdapter.fromJson(reader)
          arrayOfProgramIdsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The instance is created only after the object is fully read, so a parse failure throws
    // before any MessageRecipientsJson exists.
    val result = MessageRecipientsJson().apply {
        if (arrayOfUserIdsSet) this.arrayOfUserIds = arrayOfUserIdsValue
        if (arrayOfCourseIdsSet) this.arrayOfCourseIds = arrayOfCourseIdsValue
        if (arrayOfGroupIdsSet) this.arrayOfGroupIds = arrayOfGroupIdsValue
        if (arrayOfClassroomIdsSet) this.arrayOfClassroomIds = arrayOfClassroomIdsValue
        if (arrayOfSystemIdsSet) this.arrayOfSystemIds = arrayOfSystemIdsValue
        if (arrayOfProgramIdsSet) this.arrayOfProgramIds = arrayOfProgramIdsValue
    }
    return result
  }

  /**
   * Writes every key, null or not; with the writer's serializeNulls off, a null list is dropped
   * together with its name.
   */
  override fun toJson(writer: JsonWriter, value_: MessageRecipientsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("array_of_user_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfUserIds)
    writer.name("array_of_course_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfCourseIds)
    writer.name("array_of_group_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfGroupIds)
    writer.name("array_of_classroom_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfClassroomIds)
    writer.name("array_of_system_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfSystemIds)
    writer.name("array_of_program_ids")
    listOfStringAdapter.toJson(writer, value_.arrayOfProgramIds)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageRecipientsJson)"
}
