/*
 * Reads and writes TerseUnitJson as a JSON object with the optional keys id and name. fromJson
 * records which of the two it met, ignores all other keys, and sets only those on a new instance.
 * toJson always emits both names.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class TerseUnitJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TerseUnitJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
  )

  /**
   * Boxed Int, so "id": null reads as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Absent keys keep the defaults of TerseUnitJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): TerseUnitJson {
    reader.beginObject()
    var idValue: Int? = null
    var nameValue: String? = null
    var idSet: Boolean = false
    var nameSet: Boolean = false
    // A repeated id or name overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idValue = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          nameValue = stringAdapter.fromJson(reader)
          nameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The @JvmField fields are assigned directly. Example: {"name":"x","extra":[1,2]} gives name
    // "x" and id null, with the array skipped.
    val result = TerseUnitJson().apply {
        if (idSet) this.id = idValue
        if (nameSet) this.name = nameValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TerseUnitJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id is passed to the adapter, which writes a JSON null for the pending name.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TerseUnitJson)"
}
