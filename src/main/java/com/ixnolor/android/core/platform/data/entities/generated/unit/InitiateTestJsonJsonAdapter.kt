/*
 * Converts InitiateTestJson to and from a JSON object with Moshi. fromJson reads id, password and
 * attachment_id into locals, requiring a non-null id when the key is present, then copies them
 * onto a new InitiateTestJson. toJson writes the same three keys back.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class InitiateTestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InitiateTestJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "password",
      "attachment_id",
  )

  /**
   * Primitive adapter for the non-null id. attachment_id uses the boxed one below so it can be
   * null.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "password")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "attachment_id")

  /**
   * Absent keys keep the defaults of InitiateTestJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): InitiateTestJson {
    reader.beginObject()
    var idValue: Int? = null
    var passwordValue: String? = null
    var attachment_idValue: Int? = null
    // id has no Set flag. A missing id leaves idValue null, and the default 0 stays.
    var passwordSet: Boolean = false
    var attachment_idSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails with Moshi's unexpected-null error instead of becoming 0.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          passwordValue = stringAdapter.fromJson(reader)
          passwordSet = true
        }
        2 -> {
          attachment_idValue = nullableIntAdapter.fromJson(reader)
          attachment_idSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = InitiateTestJson().apply {
        // Example: {"attachment_id":7} yields id 0, attachment_id 7 and a null password.
        this.id = idValue ?: this.id
        if (passwordSet) this.password = passwordValue
        if (attachment_idSet) this.attachment_id = attachment_idValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: InitiateTestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The id is always written, 0 included, since it is a plain Int.
    intAdapter.toJson(writer, value_.id)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("attachment_id")
    // attachment_id keeps its snake_case name as both property and JSON key.
    nullableIntAdapter.toJson(writer, value_.attachment_id)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(InitiateTestJson)"
}
