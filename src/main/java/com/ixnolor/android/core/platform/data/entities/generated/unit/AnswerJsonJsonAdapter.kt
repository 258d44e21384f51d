/*
 * Converts AnswerJson to and from JSON with six keys, all nullable. The JSON names key and value
 * map to the backing fields _key and _value, not to the KeyValue properties. So reading never
 * touches the orEmpty getter, and writing emits the raw null. fromJson buffers values with
 * seen-flags and builds the instance after the object closes. toJson writes the six keys in
 * options order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AnswerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "key",
      "value",
      "required",
      "label",
      "position",
  )

  /**
   * One nullable String adapter serves id, key, value and label.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  /**
   * Boxed Int so position may be null; a number that is not an exact 32-bit integer makes it throw
   * JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

  /**
   * Absent keys keep the defaults of AnswerJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): AnswerJson {
    reader.beginObject()
    var idValue: String? = null
    var _keyValue: String? = null
    var _valueValue: String? = null
    var requiredValue: Boolean? = null
    var labelValue: String? = null
    var positionValue: Int? = null
    var idSet: Boolean = false
    var _keySet: Boolean = false
    var _valueSet: Boolean = false
    var requiredSet: Boolean = false
    var labelSet: Boolean = false
    var positionSet: Boolean = false
    while (reader.hasNext()) {
      // A repeated key keeps the value of its last occurrence.
      when (reader.selectName(options)) {
        0 -> {
          idValue = stringAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          _keyValue = stringAdapter.fromJson(reader)
          _keySet = true
        }
        2 -> {
          _valueValue = stringAdapter.fromJson(reader)
          _valueSet = true
        }
        3 -> {
          requiredValue = nullableBooleanAdapter.fromJson(reader)
          requiredSet = true
        }
        4 -> {
          labelValue = stringAdapter.fromJson(reader)
          labelSet = true
        }
        5 -> {
          positionValue = nullableIntAdapter.fromJson(reader)
          positionSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"key":"a","value":null} sets _key to "a" and _value to null, so the value getter
    // later returns an empty string.
    val result = AnswerJson().apply {
        if (idSet) this.id = idValue
        if (_keySet) this._key = _keyValue
        if (_valueSet) this._value = _valueValue
        if (requiredSet) this.required = requiredValue
        if (labelSet) this.label = labelValue
        if (positionSet) this.position = positionValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AnswerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_._key)
    writer.name("value")
    // _value is written raw, so a null goes out as null rather than as the empty string the value
    // getter returns.
    stringAdapter.toJson(writer, value_._value)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AnswerJson)"
}
