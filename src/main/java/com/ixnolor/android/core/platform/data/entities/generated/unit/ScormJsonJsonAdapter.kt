/*
 * Reads and writes ScormJson as a JSON object of ten keys, one of which, scorm_extra, holds a
 * nested object. fromJson matches names against options and parks each value in a local with a
 * flag, skipping unlisted keys. After the closing brace it copies only the flagged values onto a
 * new ScormJson. The nested object goes to the ScormExtraJson adapter Moshi supplies, and toJson
 * emits all ten keys in the order of options.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ScormJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ScormJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "header",
      "code2",
      "is_active2",
      "footer",
      "scorm_extra",
      "note",
      "subtitle",
      "description",
      "position",
  )

  /**
   * Shared by seven keys: title, header, code2, footer, note, subtitle and description.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Boxed Boolean, so is_active2 may be true, false or null. Any other token fails the read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive2")

  /**
   * The value type is ScormExtraJson itself, so no other kind of Course can arrive in _scorm_extra
   * from JSON.
   */
  private val scormExtraJsonAdapter: JsonAdapter<ScormExtraJson?> =
      moshi.adapter(ScormExtraJson::class.java, emptySet(), "_scorm_extra")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

  /**
   * Absent keys keep the defaults of ScormJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ScormJson {
    // Fails unless the next token starts an object.
    reader.beginObject()
    var titleValue: String? = null
    var headerValue: String? = null
    var code2Value: String? = null
    var isActive2Value: Boolean? = null
    var footerValue: String? = null
    var _scorm_extraValue: ScormExtraJson? = null
    var noteValue: String? = null
    var subtitleValue: String? = null
    var descriptionValue: String? = null
    var positionValue: Int? = null
    var titleSet: Boolean = false
    var headerSet: Boolean = false
    var code2Set: Boolean = false
    var isActive2Set: Boolean = false
    var footerSet: Boolean = false
    var _scorm_extraSet: Boolean = false
    var noteSet: Boolean = false
    var subtitleSet: Boolean = false
    var descriptionSet: Boolean = false
    var positionSet: Boolean = false
    // Loops until the closing brace. A key given twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        1 -> {
          headerValue = stringAdapter.fromJson(reader)
          headerSet = true
        }
        2 -> {
          code2Value = stringAdapter.fromJson(reader)
          code2Set = true
        }
        3 -> {
          isActive2Value = nullableBooleanAdapter.fromJson(reader)
          isActive2Set = true
        }
        4 -> {
          footerValue = stringAdapter.fromJson(reader)
          footerSet = true
        }
        5 -> {
          // Reads the entire nested object, so the loop resumes at the next key of this object.
          _scorm_extraValue = scormExtraJsonAdapter.fromJson(reader)
          _scorm_extraSet = true
        }
        6 -> {
          noteValue = stringAdapter.fromJson(reader)
          noteSet = true
        }
        7 -> {
          subtitleValue = stringAdapter.fromJson(reader)
          subtitleSet = true
        }
        8 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          descriptionSet = true
        }
        9 -> {
          positionValue = nullableIntAdapter.fromJson(reader)
          positionSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown value whole, nested structures included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","is_active2":false,"scorm_extra":{}} gives title "A", isActive2 false
    // and a ScormExtraJson with all five fields null. The other seven properties stay null.
    val result = ScormJson().apply {
        if (titleSet) this.title = titleValue
        if (headerSet) this.header = headerValue
        if (code2Set) this.code2 = code2Value
        if (isActive2Set) this.isActive2 = isActive2Value
        if (footerSet) this.footer = footerValue
        // Stored in _scorm_extra directly, which policy then returns unchanged.
        if (_scorm_extraSet) this._scorm_extra = _scorm_extraValue
        if (noteSet) this.note = noteValue
        if (subtitleSet) this.subtitle = subtitleValue
        if (descriptionSet) this.description = descriptionValue
        if (positionSet) this.position = positionValue
    }
    return result
  }

  /**
   * A null property still has its name written. The writer's serializeNulls setting decides
   * whether the key reaches the output.
   */
  override fun toJson(writer: JsonWriter, value_: ScormJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("code2")
    stringAdapter.toJson(writer, value_.code2)
    writer.name("is_active2")
    nullableBooleanAdapter.toJson(writer, value_.isActive2)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("scorm_extra")
    // Writes the nested object in place through the ScormExtraJson adapter.
    scormExtraJsonAdapter.toJson(writer, value_._scorm_extra)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ScormJson)"
}
