/*
 * Converts ILTMultisessionJson to and from a JSON object with Moshi. fromJson reads the fourteen
 * keys in options into locals, using the adapters Moshi supplies for a list of ILTSessionJson and
 * for ILTRegistrationJson to handle sessions and registration. It then builds a new
 * ILTMultisessionJson, and the registration lands in the @Transient settings property. toJson
 * writes every property back, including settings under registration.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.lms.model.SessionType

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ILTMultisessionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ILTMultisessionJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "description",
      "description_body",
      "subtitle",
      "slug",
      "session_type",
      "position",
      "min_value",
      "max_value",
      "step",
      "rank",
      "sessions",
      "registration",
  )

  /**
   * Primitive Int adapter for the non-null id. An explicit null is turned into an error below.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves name, description, description_body, subtitle and slug.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val sessionTypeAdapter: JsonAdapter<SessionType?> =
      moshi.adapter(SessionType::class.java, emptySet(), "inputType")

  /**
   * Shared by position, min_value, max_value, step and rank, all of which may be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

  private val sessionsAdapter: JsonAdapter<List<ILTSessionJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ILTSessionJson::class.java), emptySet(), "sessions")

  /**
   * Typed as ILTRegistrationJson rather than the Settings2 of the settings property, so the JSON
   * object has a concrete class to be read into.
   */
  private val registrationAdapter: JsonAdapter<ILTRegistrationJson?> =
      moshi.adapter(ILTRegistrationJson::class.java, emptySet(), "settings")

  /**
   * Absent keys keep the defaults of ILTMultisessionJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ILTMultisessionJson {
    reader.beginObject()
    var idValue: Int? = null
    var nameValue: String? = null
    var descriptionValue: String? = null
    var descriptionBodyValue: String? = null
    var subtitleValue: String? = null
    var slugValue: String? = null
    var inputTypeValue: SessionType? = null
    var positionValue: Int? = null
    var minValueValue: Int? = null
    var maxValueValue: Int? = null
    var stepValue: Int? = null
    var rankValue: Int? = null
    // id has no Set flag. idValue stays null only when the key is missing, because an explicit
    // null throws.
    var nameSet: Boolean = false
    var descriptionSet: Boolean = false
    var descriptionBodySet: Boolean = false
    var subtitleSet: Boolean = false
    var slugSet: Boolean = false
    var inputTypeSet: Boolean = false
    var positionSet: Boolean = false
    var minValueSet: Boolean = false
    var maxValueSet: Boolean = false
    var stepSet: Boolean = false
    var rankSet: Boolean = false
    // sessions and registration have no Set flags. They are assigned unconditionally after the
    // loop, which gives null when the key is absent, the same as their defaults.
    var sessionsValue: List<ILTSessionJson>? = null
    var registrationValue: ILTRegistrationJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null id fails with Moshi's unexpected-null error, which names both id and its
          // JSON key.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          nameValue = stringAdapter.fromJson(reader)
          nameSet = true
        }
        2 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          descriptionSet = true
        }
        3 -> {
          descriptionBodyValue = stringAdapter.fromJson(reader)
          descriptionBodySet = true
        }
        4 -> {
          subtitleValue = stringAdapter.fromJson(reader)
          subtitleSet = true
        }
        5 -> {
          slugValue = stringAdapter.fromJson(reader)
          slugSet = true
        }
        6 -> {
          inputTypeValue = sessionTypeAdapter.fromJson(reader)
          inputTypeSet = true
        }
        7 -> {
          positionValue = nullableIntAdapter.fromJson(reader)
          positionSet = true
        }
        8 -> {
          minValueValue = nullableIntAdapter.fromJson(reader)
          minValueSet = true
        }
        9 -> {
          maxValueValue = nullableIntAdapter.fromJson(reader)
          maxValueSet = true
        }
        10 -> {
          stepValue = nullableIntAdapter.fromJson(reader)
          stepSet = true
        }
        11 -> {
          rankValue = nullableIntAdapter.fromJson(reader)
          rankSet = true
        }
        12 -> sessionsValue = sessionsAdapter.fromJson(reader)
        // The registration object is read here and attached to settings only when the result is
        // built.
        13 -> registrationValue = registrationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ILTMultisessionJson().apply {
        // Example: with no id key the instance keeps its 0; with "id": 12 it becomes 12.
        this.id = idValue ?: this.id
        if (nameSet) this.name = nameValue
        if (descriptionSet) this.description = descriptionValue
        if (descriptionBodySet) this.descriptionBody = descriptionBodyValue
        if (subtitleSet) this.subtitle = subtitleValue
        if (slugSet) this.slug = slugValue
        if (inputTypeSet) this.inputType = inputTypeValue
        if (positionSet) this.position = positionValue
        if (minValueSet) this.minValue = minValueValue
        if (maxValueSet) this.maxValue = maxValueValue
        if (stepSet) this.step = stepValue
        // rank is a @JvmField, so this writes the field directly.
        if (rankSet) this.rank = rankValue
        this.sessions = sessionsValue
        // Puts an ILTRegistrationJson into a Settings2-typed property; toJson casts it back.
        this.settings = registrationValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ILTMultisessionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options with every property included, so reading this
    // output back restores all of them, and settings only when it held an ILTRegistrationJson.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("description_body")
    stringAdapter.toJson(writer, value_.descriptionBody)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("session_type")
    // inputType goes out under session_type, the same key its @Json name gives.
    sessionTypeAdapter.toJson(writer, value_.inputType)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("min_value")
    nullableIntAdapter.toJson(writer, value_.minValue)
    writer.name("max_value")
    nullableIntAdapter.toJson(writer, value_.maxValue)
    writer.name("step")
    nullableIntAdapter.toJson(writer, value_.step)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("sessions")
    sessionsAdapter.toJson(writer, value_.sessions)
    writer.name("registration")
    // settings may hold any Settings2. Anything that is not an ILTRegistrationJson is passed to
    // the adapter as null.
    registrationAdapter.toJson(writer, value_.settings as? ILTRegistrationJson)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ILTMultisessionJson)"
}
