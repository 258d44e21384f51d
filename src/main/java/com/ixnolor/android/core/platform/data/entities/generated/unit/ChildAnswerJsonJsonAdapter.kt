/*
 * Converts ChildAnswerJson to and from a JSON object with the keys answers, id and position. Each
 * value goes through an adapter fetched from the Moshi instance at construction. fromJson gathers
 * values in locals while it scans the object, then builds a fresh instance and copies in only what
 * it read. toJson writes the three keys back in a fixed order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChildAnswerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChildAnswerJson>() {
    /**
     * The name order fixes the selectName indices in fromJson: 0 is answers, 1 is id, 2 is position.
     */
    private val options = JsonReader.Options.of("answers", "id", "position");
    private val answersAdapter: JsonAdapter<AnswersJson?> = moshi.adapter<AnswersJson?>(
        AnswersJson::class.java,
        emptySet(),
        "_answers"
    );
    /**
     * id is not nullable. A JSON null under id makes fromJson throw through Util.unexpectedNull,
     * while a missing id leaves the default 0.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    );
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "position"
    );

    override fun fromJson(reader: JsonReader): ChildAnswerJson {
        var answers: AnswersJson? = null;
        var id: Int? = null;
        var answersSet: Boolean = false;
        var position: Int? = null;
        var positionSet: Boolean = false;
        reader.beginObject();
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    answers = answersAdapter.fromJson(reader);
                    answersSet = true;
                }
                1 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader);
                2 -> {
                    position = nullableIntAdapter.fromJson(reader);
                    positionSet = true;
                }
                -1 -> {
                    // Skipping both the unrecognised name and its value keeps the reader lined up
                    // on the next key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        return ChildAnswerJson().let {
            // The set flags tell an absent key, which keeps the instance default, apart from an
            // explicit null, which is stored.
            it._answers = if (answersSet) answers else it._answers;
            it.id = id ?: it.id;
            it.position = if (positionSet) position else it.position;
            it;
        };
    }

    override fun toJson(writer: JsonWriter, value: ChildAnswerJson?) {
        // A null value throws, and the message points callers that must write null to nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("answers");
        answersAdapter.toJson(writer, value._answers);
        writer.name("id");
        idAdapter.toJson(writer, value.id);
        writer.name("position");
        nullableIntAdapter.toJson(writer, value.position);
        writer.endObject();
    }

    override fun toString() = "GeneratedJsonAdapter(ChildAnswerJson)"
}
