/*
 * Converts CaptionsJson to and from a JSON object with Moshi. fromJson reads enabled,
 * default_language and entries into locals with Set flags, handing the entries array to a list
 * adapter for CaptionsEntryJson. It then copies the keys that appeared onto a new CaptionsJson.
 * toJson writes the three fields back under the same keys.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CaptionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "enabled",
      "default_language",
      "entries",
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultLanguage")

  /**
   * Built from the parameterized type List<CaptionsEntryJson>, so Moshi reads each array element
   * with the CaptionsEntryJson adapter. The result is stored as a MutableList.
   */
  private val listOfCaptionsEntryJsonAdapter: JsonAdapter<MutableList<CaptionsEntryJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CaptionsEntryJson::class.java), emptySet(), "entries")

  /**
   * Absent keys keep the defaults of CaptionsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): CaptionsJson {
    reader.beginObject()
    var enabledValue: Boolean? = null
    var defaultLanguageValue: String? = null
    var entriesValue: MutableList<CaptionsEntryJson>? = null
    var enabledSet: Boolean = false
    var defaultLanguageSet: Boolean = false
    var entriesSet: Boolean = false
    while (reader.hasNext()) {
      // Example: {"enabled":true,"entries":[]} sets enabled to true and entries to an empty list.
      // defaultLanguage stays null because its key never came.
      when (reader.selectName(options)) {
        0 -> {
          enabledValue = nullableBooleanAdapter.fromJson(reader)
          enabledSet = true
        }
        1 -> {
          defaultLanguageValue = stringAdapter.fromJson(reader)
          defaultLanguageSet = true
        }
        2 -> {
          entriesValue = listOfCaptionsEntryJsonAdapter.fromJson(reader)
          entriesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CaptionsJson().apply {
        if (enabledSet) this.enabled = enabledValue
        if (defaultLanguageSet) this.defaultLanguage = defaultLanguageValue
        // An absent entries key leaves entries null, which Group2.members then turns into an empty
        // list.
        if (entriesSet) this.entries = entriesValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CaptionsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    // defaultLanguage goes back out as default_language, the same key its @Json name gives.
    writer.name("default_language")
    stringAdapter.toJson(writer, value_.defaultLanguage)
    writer.name("entries")
    listOfCaptionsEntryJsonAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CaptionsJson)"
}
