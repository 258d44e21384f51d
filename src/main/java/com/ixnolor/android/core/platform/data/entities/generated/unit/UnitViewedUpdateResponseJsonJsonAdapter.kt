/*
 * Reads and writes the four-key JSON object for UnitViewedUpdateResponseJson by hand, using
 * Moshi's streaming reader and writer. fromJson matches each key against options and keeps the
 * decoded value together with a flag recording that the key was seen. It then copies only the seen
 * keys onto a freshly constructed object. toJson writes the same four keys back in a fixed order.
 * The three field adapters are fetched from the Moshi instance once, in the constructor, and both
 * directions share them.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnitViewedUpdateResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitViewedUpdateResponseJson>() {

    /**
     * selectName returns a key's position in this list, so the branch numbers 0 to 3 in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course_id", "error_type", "last_unit_viewed", "success")

    /**
     * Boxed, nullable Int adapter, reused for both course_id and last_unit_viewed.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "course_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error_type")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): UnitViewedUpdateResponseJson {
        reader.beginObject()

        var courseIdValue: Int? = null
        var errorTypeValue: String? = null
        var lastUnitViewedValue: Int? = null
        var successValue: Boolean? = null

        // A flag of 1 means the key appeared, even if its value was null; a flag of 0 leaves the
        // constructed object's own value in place.
        var courseIdSet = 0
        var errorTypeSet = 0
        var lastUnitViewedSet = 0
        var successSet = 0

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseIdValue = integerAdapter.fromJson(reader)
                    courseIdSet = 1
                }
                1 -> {
                    errorTypeValue = stringAdapter.fromJson(reader)
                    errorTypeSet = 1
                }
                2 -> {
                    lastUnitViewedValue = integerAdapter.fromJson(reader)
                    lastUnitViewedSet = 1
                }
                3 -> {
                    successValue = booleanAdapter.fromJson(reader)
                    successSet = 1
                }
            }
        }
        reader.endObject()

        val proxy = UnitViewedUpdateResponseJson()

        proxy.run {
            // For {"course_id": null} the flag is 1 and course_id becomes null; with no course_id
            // key at all, it keeps whatever the constructor set.
            course_id = if (courseIdSet == 0) course_id else courseIdValue
            error_type = if (errorTypeSet == 0) error_type else errorTypeValue
            last_unit_viewed = if (lastUnitViewedSet == 0) last_unit_viewed else lastUnitViewedValue
            success = if (successSet == 0) success else successValue
        }

        return proxy
    }

    override fun toJson(writer: JsonWriter, value: UnitViewedUpdateResponseJson?) {
        if (value == null) {
            // A null object cannot be written here; callers that need to write null go through
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value.also {
            writer.beginObject()
            writer.name("course_id")
            integerAdapter.toJson(writer, it.course_id)
            writer.name("error_type")
            stringAdapter.toJson(writer, it.error_type)
            writer.name("last_unit_viewed")
            integerAdapter.toJson(writer, it.last_unit_viewed)
            writer.name("success")
            booleanAdapter.toJson(writer, it.success)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnitViewedUpdateResponseJson)"
}
