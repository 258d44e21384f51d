/*
 * Converts MessageSenderJson to and from a JSON object with the keys id, full_name, login, email,
 * avatar and phone. fromJson gathers the values into locals while it walks the object and builds
 * the result only after endObject. toJson writes all six keys in the options order. One string
 * adapter serves all five text fields, and only id goes through the Int adapter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MessageSenderJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageSenderJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "full_name",
      "login",
      "email",
      "avatar",
      "phone",
  )

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The property name given here is fullName, yet the same adapter also reads and writes login,
   * email, avatar and phone.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fullName")

  /**
   * Absent keys keep the defaults of MessageSenderJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): MessageSenderJson {
    reader.beginObject()
    // id is held boxed, so an absent key leaves it null and the result keeps the default 0. id
    // needs no Set flag because it cannot store null.
    var idValue: Int? = null
    var fullNameValue: String? = null
    var loginValue: String? = null
    var emailValue: String? = null
    var avatarValue: String? = null
    var phoneValue: String? = null
    var fullNameSet: Boolean = false
    var loginSet: Boolean = false
    var emailSet: Boolean = false
    var avatarSet: Boolean = false
    var phoneSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          fullNameValue = stringAdapter.fromJson(reader)
          fullNameSet = true
        }
        2 -> {
          loginValue = stringAdapter.fromJson(reader)
          loginSet = true
        }
        3 -> {
          emailValue = stringAdapter.fromJson(reader)
          emailSet = true
        }
        4 -> {
          avatarValue = stringAdapter.fromJson(reader)
          avatarSet = true
        }
        5 -> {
          phoneValue = stringAdapter.fromJson(reader)
          phoneSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a whole nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id": 3, "full_name": null, "x": 1} gives id 3 and fullName null and skips x.
    // login, email, avatar and phone stay at their null defaults.
    val result = MessageSenderJson().apply {
        this.id = idValue ?: this.id
        if (fullNameSet) this.fullName = fullNameValue
        if (loginSet) this.login = loginValue
        if (emailSet) this.email = emailValue
        if (avatarSet) this.avatar = avatarValue
        if (phoneSet) this.phone = phoneValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MessageSenderJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // id is always written, as 0 when the input had none.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageSenderJson)"
}
