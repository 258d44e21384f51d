/*
 * Reads and writes ChildQuestionJson as a flat JSON object of eleven keys. Five adapters fetched
 * from Moshi cover all of them. One AnswersJson adapter serves answers, correct_answers and
 * user_answers, the nullable Int adapter serves id, user_score and weight, and the String adapter
 * serves text, text_simplified and label. fromJson keeps each key's value and a set flag in
 * locals, then copies into a new instance only the keys that appeared. toJson writes from the
 * JSON-facing fields, never from the interface views such as answers or options.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.lms.model.QuestionType

class ChildQuestionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChildQuestionJson>() {
    /**
     * This order defines the selectName indices in fromJson, from 0 for answers to 10 for label.
     * Reordering names without renumbering the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("answers", "correct_answers", "options", "user_answers", "id", "text", "text_simplified", "type", "user_score", "weight", "label");
    private val answersAdapter: JsonAdapter<AnswersJson?> = moshi.adapter<AnswersJson?>(
        AnswersJson::class.java,
        emptySet(),
        "_answers"
    );
    private val optionsAdapter: JsonAdapter<UnitOptionsJson?> = moshi.adapter<UnitOptionsJson?>(
        UnitOptionsJson::class.java,
        emptySet(),
        "_options"
    );
    /**
     * Although named for id, this nullable Int adapter also decodes and encodes user_score and
     * weight, so changing its type changes all three keys.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    );
    /**
     * Shared by text, text_simplified and label, so all three use the same String handling.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "text"
    );
    private val typeAdapter: JsonAdapter<QuestionType?> = moshi.adapter<QuestionType?>(
        QuestionType::class.java,
        emptySet(),
        "type"
    );

    /**
     * No key here is required: unlike ChildAnswerJson's id, a null or absent id is accepted
     * without throwing.
     */
    override fun fromJson(reader: JsonReader): ChildQuestionJson {
        var answers: AnswersJson? = null;
        var correctAnswers: AnswersJson? = null;
        var unitOptions: UnitOptionsJson? = null;
        var userAnswers: AnswersJson? = null;
        var id: Int? = null;
        var text: String? = null;
        var textSimplified: String? = null;
        var type: QuestionType? = null;
        var userScore: Int? = null;
        var weight: Int? = null;
        // Each flag records that its key appeared, even with a JSON null. Without it, an explicit
        // null could not be told apart from a missing key.
        var answersSet: Boolean = false;
        var correctAnswersSet: Boolean = false;
        var optionsSet: Boolean = false;
        var userAnswersSet: Boolean = false;
        var idSet: Boolean = false;
        var textSet: Boolean = false;
        var textSimplifiedSet: Boolean = false;
        var typeSet: Boolean = false;
        var userScoreSet: Boolean = false;
        var weightSet: Boolean = false;
        var label: String? = null;
        var labelSet: Boolean = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key. A key that repeats overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    answers = answersAdapter.fromJson(reader);
                    answersSet = true;
                }
                1 -> {
                    correctAnswers = answersAdapter.fromJson(reader);
                    correctAnswersSet = true;
                }
                2 -> {
                    // The options key is decoded as UnitOptionsJson. ChildQuestionJson exposes it
                    // as CourseSettings only when that cast succeeds.
                    unitOptions = optionsAdapter.fromJson(reader);
                    optionsSet = true;
                }
                3 -> {
                    userAnswers = answersAdapter.fromJson(reader);
                    userAnswersSet = true;
                }
                4 -> {
                    id = idAdapter.fromJson(reader);
                    idSet = true;
                }
                5 -> {
                    text = textAdapter.fromJson(reader);
                    textSet = true;
                }
                6 -> {
                    textSimplified = textAdapter.fromJson(reader);
                    textSimplifiedSet = true;
                }
                7 -> {
                    type = typeAdapter.fromJson(reader);
                    typeSet = true;
                }
                8 -> {
                    userScore = idAdapter.fromJson(reader);
                    userScoreSet = true;
                }
                9 -> {
                    weight = idAdapter.fromJson(reader);
                    weightSet = true;
                }
                10 -> {
                    label = textAdapter.fromJson(reader);
                    labelSet = true;
                }
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // an unknown key does not stop the parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        // Every field of ChildQuestionJson defaults to null, so for a fresh instance the flags do
        // not change the result. For example, both {"id": null} and {} leave id null.
        return ChildQuestionJson().let {
            it._answers = if (answersSet) answers else it._answers;
            it._correct_answers = if (correctAnswersSet) correctAnswers else it._correct_answers;
            it._options = if (optionsSet) unitOptions else it._options;
            it._user_answers = if (userAnswersSet) userAnswers else it._user_answers;
            it.id = if (idSet) id else it.id;
            it.text = if (textSet) text else it.text;
            it.text_simplified = if (textSimplifiedSet) textSimplified else it.text_simplified;
            it.type = if (typeSet) type else it.type;
            it.user_score = if (userScoreSet) userScore else it.user_score;
            it.weight = if (weightSet) weight else it.weight;
            it.label = if (labelSet) label else it.label;
            it;
        };
    }

    override fun toString() = "GeneratedJsonAdapter(ChildQuestionJson)"

    override fun toJson(writer: JsonWriter, value: ChildQuestionJson?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All eleven keys go to the writer on every call, in this fixed order rather than the
        // declaration order.
        writer.beginObject();
        writer.name("answers");
        // The same answers adapter writes all three answer keys, so their JSON shape is identical.
        answersAdapter.toJson(writer, value._answers);
        writer.name("correct_answers");
        answersAdapter.toJson(writer, value._correct_answers);
        writer.name("options");
        optionsAdapter.toJson(writer, value._options);
        writer.name("user_answers");
        answersAdapter.toJson(writer, value._user_answers);
        writer.name("id");
        idAdapter.toJson(writer, value.id);
        writer.name("text");
        textAdapter.toJson(writer, value.text);
        writer.name("text_simplified");
        textAdapter.toJson(writer, value.text_simplified);
        writer.name("type");
        typeAdapter.toJson(writer, value.type);
        writer.name("user_score");
        idAdapter.toJson(writer, value.user_score);
        writer.name("weight");
        idAdapter.toJson(writer, value.weight);
        // label is written last, after weight, matching its index 10 in options.
        writer.name("label");
        textAdapter.toJson(writer, value.label);
        writer.endObject();
    }
}
