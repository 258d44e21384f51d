/*
 * Converts ILTJson to and from a JSON object with the keys instructor_reply and multisessions.
 * toJson writes both keys on every call, in that order. fromJson accepts them in any order, skips
 * other keys and tracks present keys in one bit mask. It then copies only those keys into a new
 * ILTJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ILTJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ILTJson>() {
    /**
     * Indices 0 and 1 here correspond to mask bits 0x01 and 0x02 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instructor_reply", "multisessions")

    private val _instructorReplyAdapter: JsonAdapter<InstructorReplyJson?> =
        moshi.adapter<InstructorReplyJson?>(
            InstructorReplyJson::class.java,
            emptySet(), "_instructor_reply"
        )

    /**
     * Uses a parameterized List type, so multisessions is read and written as a JSON array of
     * ILTMultisessionJson objects.
     */
    private val _multisessionsAdapter: JsonAdapter<List<ILTMultisessionJson>?> =
        moshi.adapter<List<ILTMultisessionJson>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                ILTMultisessionJson::class.java
            ), emptySet(), "_multisessions"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ILTJson?
    ) {
        if (value_ == null) {
            // Rejects a null root value before anything is written.
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructor_reply")
        _instructorReplyAdapter.toJson(writer, value_._instructor_reply)
        writer.name("multisessions")
        _multisessionsAdapter.toJson(writer, value_._multisessions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ILTJson {
        var _instructorReply: InstructorReplyJson? = null
        var _multisessions: List<ILTMultisessionJson>? = null
        // Starts with all bits set: -2 clears bit 0 for instructor_reply and -3 clears bit 1 for
        // multisessions.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The unknown name and its value are both skipped, which keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    _instructorReply = _instructorReplyAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    _multisessions = _multisessionsAdapter.fromJson(reader)
                    mask = mask and -3
                }
                else -> {}
            }
        }
        reader.endObject()
        val value_ = ILTJson()
        value_._instructor_reply =
            if (mask and 0x01 == 0) _instructorReply else value_._instructor_reply
        // For example, input with only multisessions clears bit 1, so _multisessions comes from
        // the input while _instructor_reply keeps the value ILTJson() gave it.
        value_._multisessions = if (mask and 0x02 == 0) _multisessions else value_._multisessions
        return value_
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ILTJson)"
    }
}
