/*
 * Reads and writes UnitDownloadStatusJson as a JSON object of thirteen keys. fromJson keeps every
 * value in a local, and the eight nullable properties also get a flag. The five non-null ones
 * instead use a null local to mean the key was absent, because an explicit JSON null for them
 * fails the read. After the closing brace it fills a new instance and keeps the declared defaults
 * for anything missing. toJson writes all thirteen keys back.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.lms.model.DownloadStatus

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitDownloadStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitDownloadStatusJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "unit_id",
      "course_id",
      "title",
      "type_name",
      "version",
      "state",
      "position",
      "sequence",
      "details_id",
      "is_hidden",
      "local_path",
      "url",
      "is_update",
  )

  /**
   * Non-null Int adapter shared by unit_id, course_id, position and sequence.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "unitId")

  /**
   * Shared by title, type_name, details_id, local_path and url.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Boxed Int for version, the only Int key that accepts null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

  private val downloadStatusAdapter: JsonAdapter<DownloadStatus?> =
      moshi.adapter(DownloadStatus::class.java, emptySet(), "state")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHidden")

  /**
   * Primitive Boolean for is_update, which must be true or false when present.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isUpdate")

  /**
   * Absent keys keep the defaults of UnitDownloadStatusJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): UnitDownloadStatusJson {
    reader.beginObject()
    // The locals for unitId, courseId, position, sequence and isUpdate are typed nullable even
    // though those properties are not. This lets null stand for a key that never appeared.
    var unitIdValue: Int? = null
    var courseIdValue: Int? = null
    var titleValue: String? = null
    var typeNameValue: String? = null
    var versionValue: Int? = null
    var stateValue: DownloadStatus? = null
    var positionValue: Int? = null
    var sequenceValue: Int? = null
    var detailsIdValue: String? = null
    var isHiddenValue: Boolean? = null
    var localPathValue: String? = null
    var urlValue: String? = null
    var isUpdateValue: Boolean? = null
    // Flags exist only for the eight nullable properties, where null is a legal value and cannot
    // mark absence.
    var titleSet: Boolean = false
    var typeNameSet: Boolean = false
    var versionSet: Boolean = false
    var stateSet: Boolean = false
    var detailsIdSet: Boolean = false
    var isHiddenSet: Boolean = false
    var localPathSet: Boolean = false
    var urlSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for unit_id fails the read instead of being treated as absent.
          unitIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId",
              "unit_id", reader)
        }
        1 -> {
          courseIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
              "course_id", reader)
        }
        2 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        3 -> {
          typeNameValue = stringAdapter.fromJson(reader)
          typeNameSet = true
        }
        4 -> {
          versionValue = nullableIntAdapter.fromJson(reader)
          versionSet = true
        }
        5 -> {
          stateValue = downloadStatusAdapter.fromJson(reader)
          stateSet = true
        }
        6 -> {
          positionValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        7 -> {
          sequenceValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
              "sequence", reader)
        }
        8 -> {
          detailsIdValue = stringAdapter.fromJson(reader)
          detailsIdSet = true
        }
        9 -> {
          isHiddenValue = nullableBooleanAdapter.fromJson(reader)
          isHiddenSet = true
        }
        10 -> {
          localPathValue = stringAdapter.fromJson(reader)
          localPathSet = true
        }
        11 -> {
          urlValue = stringAdapter.fromJson(reader)
          urlSet = true
        }
        12 -> {
          // Only true or false are accepted for is_update. Null or any other token fails the read.
          isUpdateValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUpdate",
              "is_update", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown value whole, so the loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"unit_id":4,"title":null} gives unitId 4, courseId 0, position 0, sequence 0,
    // isUpdate false and title null. Every nullable property missing from the JSON stays null.
    val result = UnitDownloadStatusJson().apply {
        // The elvis operator restores the default only when the key was absent, since a key that
        // was present always gave a non-null local.
        this.unitId = unitIdValue ?: this.unitId
        this.courseId = courseIdValue ?: this.courseId
        if (titleSet) this.title = titleValue
        if (typeNameSet) this.typeName = typeNameValue
        if (versionSet) this.version = versionValue
        if (stateSet) this.state = stateValue
        this.position = positionValue ?: this.position
        this.sequence = sequenceValue ?: this.sequence
        if (detailsIdSet) this.detailsId = detailsIdValue
        if (isHiddenSet) this.isHidden = isHiddenValue
        if (localPathSet) this.localPath = localPathValue
        if (urlSet) this.url = urlValue
        this.isUpdate = isUpdateValue ?: this.isUpdate
    }
    return result
  }

  /**
   * Writes the thirteen keys in the order of options. The five non-null properties always produce
   * a value, and null ones appear only if the writer's serializeNulls setting allows it.
   */
  override fun toJson(writer: JsonWriter, value_: UnitDownloadStatusJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit_id")
    intAdapter.toJson(writer, value_.unitId)
    writer.name("course_id")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type_name")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("state")
    downloadStatusAdapter.toJson(writer, value_.state)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("sequence")
    intAdapter.toJson(writer, value_.sequence)
    writer.name("details_id")
    stringAdapter.toJson(writer, value_.detailsId)
    writer.name("is_hidden")
    nullableBooleanAdapter.toJson(writer, value_.isHidden)
    writer.name("local_path")
    stringAdapter.toJson(writer, value_.localPath)
    writer.name("url")
    // url is read from the @JvmField, so a value Java code set directly is written as well.
    stringAdapter.toJson(writer, value_.url)
    writer.name("is_update")
    booleanAdapter.toJson(writer, value_.isUpdate)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitDownloadStatusJson)"
}
