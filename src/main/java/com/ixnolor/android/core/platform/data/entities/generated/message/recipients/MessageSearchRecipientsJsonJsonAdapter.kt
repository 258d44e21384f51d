/*
 * Converts MessageSearchRecipientsJson to and from JSON. fromJson creates the result first and
 * assigns each recognized key straight onto it, so absent keys keep the class's null defaults and
 * no seen-flags are needed. The two flags go through a nullable Boolean adapter. The four
 * recipient lists are read as lists of MessageRecipientInfoJson and written back through the same
 * list adapter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class MessageSearchRecipientsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageSearchRecipientsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("all_users", "system_admins", "users", "courses", "groups", "branches")

  /**
   * javaObjectType asks for the boxed Boolean, whose Moshi adapter reads and writes JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

  private val listAdapter: JsonAdapter<List<MessageRecipientInfoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageRecipientInfoJson::class.java))

  override fun fromJson(reader: JsonReader): MessageSearchRecipientsJson {
    val result = MessageSearchRecipientsJson()
    reader.beginObject()
    // A repeated key overwrites the value already assigned from its earlier occurrence.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result.allUsers = booleanAdapter.fromJson(reader)
        1 -> result.systemAdmins = booleanAdapter.fromJson(reader)
        2 -> result.users = listAdapter.fromJson(reader)
        3 -> result.courses = listAdapter.fromJson(reader)
        4 -> result.groups = listAdapter.fromJson(reader)
        5 -> result.branches = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return result
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(writer: JsonWriter, value_: MessageSearchRecipientsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("all_users")
    booleanAdapter.toJson(writer, value_.allUsers)
    writer.name("system_admins")
    booleanAdapter.toJson(writer, value_.systemAdmins)
    writer.name("users")
    // Under erasure this cast checks nothing at run time; the stored List<Recipient> is handed to
    // listAdapter as it is.
    listAdapter.toJson(writer, value_.users as List<MessageRecipientInfoJson>?)
    writer.name("courses")
    listAdapter.toJson(writer, value_.courses as List<MessageRecipientInfoJson>?)
    writer.name("groups")
    listAdapter.toJson(writer, value_.groups as List<MessageRecipientInfoJson>?)
    writer.name("branches")
    listAdapter.toJson(writer, value_.branches as List<MessageRecipientInfoJson>?)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageSearchRecipientsJson)"
}
