/*
 * Converts QuestionUpdateJson to and from a JSON object with the keys id, answers and
 * child_answers. fromJson keeps the three values in locals and only then fills a fresh instance.
 * child_answers goes through a list adapter whose elements are this same type, so nested children
 * are read and written as further QuestionUpdateJson objects.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class QuestionUpdateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionUpdateJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "answers",
      "child_answers",
  )

  /**
   * The primitive Int type means id cannot end up null, unlike the other two fields.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  private val answersJsonAdapter: JsonAdapter<AnswersJson?> =
      moshi.adapter(AnswersJson::class.java, emptySet(), "answers")

  private val listOfQuestionUpdateJsonAdapter: JsonAdapter<List<QuestionUpdateJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionUpdateJson::class.java), emptySet(), "choices")

  /**
   * Absent keys keep the defaults of QuestionUpdateJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): QuestionUpdateJson {
    reader.beginObject()
    // id has no Set flag. A null local can only mean the key was absent, because an explicit null
    // fails the read.
    var idValue: Int? = null
    var answersValue: AnswersJson? = null
    var choicesValue: List<QuestionUpdateJson>? = null
    var answersSet: Boolean = false
    var choicesSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "id": null fails here instead of quietly keeping 0.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          answersValue = answersJsonAdapter.fromJson(reader)
          answersSet = true
        }
        2 -> {
          choicesValue = listOfQuestionUpdateJsonAdapter.fromJson(reader)
          choicesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = QuestionUpdateJson().apply {
        // Example: {"answers":null} keeps id at 0 and sets answers to null. {"id":5} sets id to 5
        // and leaves answers and choices null.
        this.id = idValue ?: this.id
        if (answersSet) this.answers = answersValue
        if (choicesSet) this.choices = choicesValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: QuestionUpdateJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("answers")
    answersJsonAdapter.toJson(writer, value_.answers)
    writer.name("child_answers")
    // A null choices is written as null, not as an empty list, even though subnodes reports it as
    // empty.
    listOfQuestionUpdateJsonAdapter.toJson(writer, value_.choices)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuestionUpdateJson)"
}
