/*
 * Converts MessageToSendRecipientsJson to and from a JSON object. Three adapters cover the field
 * types: nullable Booleans for all_users and manager, string lists for users, groups and parent,
 * and strings for role and branch. fromJson buffers each recognized value with a seen-flag. After
 * the closing brace it builds a new instance and copies in only the seen values. toJson writes all
 * seven keys in options order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MessageToSendRecipientsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageToSendRecipientsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "all_users",
      "users",
      "groups",
      "role",
      "manager",
      "parent",
      "branch",
  )

  /**
   * The boxed Boolean type gives an adapter that accepts and writes JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allUsers")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "users")

  /**
   * Serves both role and branch; the name role only labels Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "role")

  /**
   * Absent keys keep the defaults of MessageToSendRecipientsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): MessageToSendRecipientsJson {
    reader.beginObject()
    // Parsed values wait in locals until the object is fully read, so a failure midway throws
    // before any instance exists.
    var allUsersValue: Boolean? = null
    var usersValue: List<String>? = null
    var groupsValue: List<String>? = null
    var roleValue: String? = null
    var managerValue: Boolean? = null
    var parentValue: List<String>? = null
    var branchValue: String? = null
    // Example: {"role": null} sets roleSet and role is assigned null; {} leaves every flag false.
    var allUsersSet: Boolean = false
    var usersSet: Boolean = false
    var groupsSet: Boolean = false
    var roleSet: Boolean = false
    var managerSet: Boolean = false
    var parentSet: Boolean = false
    var branchSet: Boolean = false
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, since each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          allUsersValue = nullableBooleanAdapter.fromJson(reader)
          allUsersSet = true
        }
        1 -> {
          usersValue = listOfStringAdapter.fromJson(reader)
          usersSet = true
        }
        2 -> {
          groupsValue = listOfStringAdapter.fromJson(reader)
          groupsSet = true
        }
        3 -> {
          roleValue = stringAdapter.fromJson(reader)
          roleSet = true
        }
        4 -> {
          managerValue = nullableBooleanAdapter.fromJson(reader)
          managerSet = true
        }
        5 -> {
          parentValue = listOfStringAdapter.fromJson(reader)
          parentSet = true
        }
        6 -> {
          branchValue = stringAdapter.fromJson(reader)
          branchSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field here defaults to null, so a seen null and an absent key give the same result;
    // the flags matter only if a default changes.
    val result = MessageToSendRecipientsJson().apply {
        if (allUsersSet) this.allUsers = allUsersValue
        if (usersSet) this.users = usersValue
        if (groupsSet) this.groups = groupsValue
        if (roleSet) this.role = roleValue
        if (managerSet) this.manager = managerValue
        if (parentSet) this.parent = parentValue
        if (branchSet) this.branch = branchValue
    }
    return result
  }

  /**
   * All seven keys are written; whether null values reach the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MessageToSendRecipientsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("all_users")
    nullableBooleanAdapter.toJson(writer, value_.allUsers)
    writer.name("users")
    listOfStringAdapter.toJson(writer, value_.users)
    writer.name("groups")
    listOfStringAdapter.toJson(writer, value_.groups)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("manager")
    nullableBooleanAdapter.toJson(writer, value_.manager)
    writer.name("parent")
    listOfStringAdapter.toJson(writer, value_.parent)
    writer.name("branch")
    stringAdapter.toJson(writer, value_.branch)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageToSendRecipientsJson)"
}
