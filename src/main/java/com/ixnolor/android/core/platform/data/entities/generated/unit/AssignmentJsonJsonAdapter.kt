package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AssignmentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "rank",
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  /**
   * Absent keys keep the defaults of AssignmentJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): AssignmentJson {
    reader.beginObject()
    var codeValue: String? = null
    var rankValue: Int? = null
    var codeSet: Boolean = false
    var rankSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          codeValue = stringAdapter.fromJson(reader)
          codeSet = true
        }
        1 -> {
          rankValue = nullableIntAdapter.fromJson(reader)
          rankSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AssignmentJson().apply {
        if (codeSet) this.code = codeValue
        if (rankSet) this.rank = rankValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AssignmentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AssignmentJson)"
}
