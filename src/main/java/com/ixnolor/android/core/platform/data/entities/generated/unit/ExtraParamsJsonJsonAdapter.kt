/*
 * Converts ExtraParamsJson to and from a JSON object whose only recognised key is scorm, passing
 * the value to the ScormJson adapter from Moshi. Other keys are skipped on reading, and scorm is
 * written on every call.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtraParamsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtraParamsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scorm")

    private val _scormAdapter: JsonAdapter<ScormJson?> =
        moshi.adapter<ScormJson?>(
            ScormJson::class.java,
            emptySet(), "_scorm"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ExtraParamsJson?
    ) {
        if (value_ == null) {
            // Rejects a null root value before the writer is touched.
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scorm")
        _scormAdapter.toJson(writer, value_._scorm)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExtraParamsJson {
        var _scorm: ScormJson? = null
        // Bit 0 of mask records that scorm was read; if scorm appears twice, the later value wins.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The value of an unknown key must be skipped too, or the next name read would
                    // fail.
                    reader.skipValue()
                }
                0 -> {
                    _scorm = _scormAdapter.fromJson(reader)
                    mask = mask and -2
                }
                else -> {}
            }
        }
        reader.endObject()
        val value_ = ExtraParamsJson()
        // A read key replaces what ExtraParamsJson() set, even with null; without the key, the
        // default is kept.
        value_._scorm = if (mask and 0x01 == 0) _scorm else value_._scorm
        return value_
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExtraParamsJson)"
    }
}
