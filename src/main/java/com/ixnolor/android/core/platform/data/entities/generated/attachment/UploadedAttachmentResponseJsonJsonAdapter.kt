/*
 * Converts UploadedAttachmentResponseJson to and from a JSON object with the keys success, data
 * and progress. fromJson buffers each known value and a flag for whether its key appeared, then
 * copies only the flagged values into a new object; toJson writes all three keys in that order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UploadedAttachmentResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedAttachmentResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success",
      "data",
      "progress",
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  /**
   * The nested data object is read and written by the adapter Moshi resolves for AttachmentJson,
   * under the property name _data.
   */
  private val attachmentJsonAdapter: JsonAdapter<AttachmentJson?> =
      moshi.adapter(AttachmentJson::class.java, emptySet(), "_data")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "progress")

  /**
   * Absent keys keep the defaults of UploadedAttachmentResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): UploadedAttachmentResponseJson {
    reader.beginObject()
    var successValue: Boolean? = null
    var _dataValue: AttachmentJson? = null
    var progressValue: Int? = null
    var successSet: Boolean = false
    var _dataSet: Boolean = false
    var progressSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          successValue = nullableBooleanAdapter.fromJson(reader)
          successSet = true
        }
        1 -> {
          _dataValue = attachmentJsonAdapter.fromJson(reader)
          _dataSet = true
        }
        2 -> {
          // progress is the upload percentage, read as a plain Int with no range check.
          progressValue = nullableIntAdapter.fromJson(reader)
          progressSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name stays unread after selectName, so skipName must come before
          // skipValue drops its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"success":true} gives success true while _data and progress stay null, as set
    // in the class.
    val result = UploadedAttachmentResponseJson().apply {
        if (successSet) this.success = successValue
        if (_dataSet) this._data = _dataValue
        if (progressSet) this.progress = progressValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UploadedAttachmentResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    // The _data property goes out under the key data, the name its @Json annotation gives.
    writer.name("data")
    attachmentJsonAdapter.toJson(writer, value_._data)
    writer.name("progress")
    nullableIntAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UploadedAttachmentResponseJson)"
}
