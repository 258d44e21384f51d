/*
 * Reads and writes ExtraJson as a JSON object whose one recognised key, scorm_extra, is handled by
 * the ScormExtraJson adapter obtained from Moshi. toJson always writes that key, while fromJson
 * replaces the default only when the key was present.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtraJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtraJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scorm_extra")

    private val _scormExtraAdapter: JsonAdapter<ScormExtraJson?> =
        moshi.adapter<ScormExtraJson?>(
            ScormExtraJson::class.java,
            emptySet(), "_scorm_extra"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ExtraJson?
    ) {
        if (value_ == null) {
            // Rejects a null root value before anything is written.
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scorm_extra")
        _scormExtraAdapter.toJson(writer, value_._scorm_extra)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExtraJson {
        var _scormExtra: ScormExtraJson? = null
        // Bit 0 starts set and is cleared once scorm_extra is read, so the end of the method can
        // tell an explicit null from a missing key.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped together, which keeps the
                    // reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _scormExtra = _scormExtraAdapter.fromJson(reader)
                    mask = mask and -2
                }
                else -> {}
            }
        }
        reader.endObject()
        val value_ = ExtraJson()
        // A present key replaces the value from ExtraJson(), even when that key holds null; an
        // absent key leaves the default.
        value_._scorm_extra = if (mask and 0x01 == 0) _scormExtra else value_._scorm_extra
        return value_
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExtraJson)"
    }
}
