/*
 * Converts QuestionJson to and from a JSON object with twelve keys, each mapped to one property.
 * The constructor fetches the member adapters from Moshi once. fromJson streams the object's names
 * and matches them against options by index. It keeps each value in a local with a flag, and only
 * after endObject builds a QuestionJson and copies the flagged values onto it. toJson writes the
 * same twelve keys in a fixed order, handing each value to its member adapter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.lms.model.QuestionType

@Suppress("ClassName", "RedundantVisibilityModifier")
public class QuestionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "text",
      "text_simplified",
      "type",
      "answers",
      "correct_answers",
      "user_answers",
      "options",
      "child_questions",
      "order_index",
      "max_attempts",
      "label",
  )

  /**
   * Shared by id, order_index and max_attempts. The boxed Int type lets a JSON null read as null,
   * while a fractional number fails the read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * Shared by text, text_simplified and label. Keys are matched through options, not through the
   * name passed here.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "titleText")

  private val questionTypeAdapter: JsonAdapter<QuestionType?> =
      moshi.adapter(QuestionType::class.java, emptySet(), "rules")

  /**
   * One adapter serves answers, correct_answers and user_answers, since all three hold
   * AnswersJson.
   */
  private val answersJsonAdapter: JsonAdapter<AnswersJson?> =
      moshi.adapter(AnswersJson::class.java, emptySet(), "_answers")

  private val unitOptionsJsonAdapter: JsonAdapter<UnitOptionsJson?> =
      moshi.adapter(UnitOptionsJson::class.java, emptySet(), "_options")

  /**
   * Each element goes through Moshi's ChildQuestionJson adapter. A JSON null for the whole list
   * gives null, not an empty list.
   */
  private val listOfChildQuestionJsonAdapter: JsonAdapter<List<ChildQuestionJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChildQuestionJson::class.java), emptySet(), "_child_questions")

  /**
   * Absent keys keep the defaults of QuestionJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): QuestionJson {
    // Fails unless the next token starts an object.
    reader.beginObject()
    var idValue: Int? = null
    var titleTextValue: String? = null
    var descriptionTextValue: String? = null
    var rulesValue: QuestionType? = null
    var _answersValue: AnswersJson? = null
    var _correct_answersValue: AnswersJson? = null
    var _user_answersValue: AnswersJson? = null
    var _optionsValue: UnitOptionsJson? = null
    var _child_questionsValue: List<ChildQuestionJson>? = null
    var orderIndexValue: Int? = null
    var maxAttemptsValue: Int? = null
    var labelValue: String? = null
    var idSet: Boolean = false
    var titleTextSet: Boolean = false
    var descriptionTextSet: Boolean = false
    var rulesSet: Boolean = false
    var _answersSet: Boolean = false
    var _correct_answersSet: Boolean = false
    var _user_answersSet: Boolean = false
    var _optionsSet: Boolean = false
    var _child_questionsSet: Boolean = false
    var orderIndexSet: Boolean = false
    var maxAttemptsSet: Boolean = false
    var labelSet: Boolean = false
    // Runs until the closing brace. A key given twice is read again, and the later value wins.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        0 -> {
          idValue = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          titleTextValue = stringAdapter.fromJson(reader)
          titleTextSet = true
        }
        2 -> {
          descriptionTextValue = stringAdapter.fromJson(reader)
          descriptionTextSet = true
        }
        3 -> {
          rulesValue = questionTypeAdapter.fromJson(reader)
          rulesSet = true
        }
        4 -> {
          _answersValue = answersJsonAdapter.fromJson(reader)
          _answersSet = true
        }
        5 -> {
          _correct_answersValue = answersJsonAdapter.fromJson(reader)
          _correct_answersSet = true
        }
        6 -> {
          _user_answersValue = answersJsonAdapter.fromJson(reader)
          _user_answersSet = true
        }
        7 -> {
          _optionsValue = unitOptionsJsonAdapter.fromJson(reader)
          _optionsSet = true
        }
        8 -> {
          _child_questionsValue = listOfChildQuestionJsonAdapter.fromJson(reader)
          _child_questionsSet = true
        }
        9 -> {
          orderIndexValue = nullableIntAdapter.fromJson(reader)
          orderIndexSet = true
        }
        10 -> {
          maxAttemptsValue = nullableIntAdapter.fromJson(reader)
          maxAttemptsSet = true
        }
        11 -> {
          labelValue = stringAdapter.fromJson(reader)
          labelSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just past this object for whoever called
    // fromJson.
    reader.endObject()
    // Example: {"id":7,"text":null,"extra":1} gives id 7 and titleText null, skips extra, and
    // leaves the other ten properties null. Every default here is null, so an explicit null and a
    // missing key end up the same.
    val result = QuestionJson().apply {
        if (idSet) this.id = idValue
        if (titleTextSet) this.titleText = titleTextValue
        if (descriptionTextSet) this.descriptionText = descriptionTextValue
        if (rulesSet) this.rules = rulesValue
        // Assigned straight to _answers, bypassing the answers setter and its type check.
        if (_answersSet) this._answers = _answersValue
        if (_correct_answersSet) this._correct_answers = _correct_answersValue
        if (_user_answersSet) this._user_answers = _user_answersValue
        if (_optionsSet) this._options = _optionsValue
        if (_child_questionsSet) this._child_questions = _child_questionsValue
        if (orderIndexSet) this.orderIndex = orderIndexValue
        if (maxAttemptsSet) this.maxAttempts = maxAttemptsValue
        if (labelSet) this.label = labelValue
    }
    return result
  }

  /**
   * Writes all twelve names in the order of options. A null property still emits its name, and the
   * writer's serializeNulls setting decides whether that key stays in the output.
   */
  override fun toJson(writer: JsonWriter, value_: QuestionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.titleText)
    writer.name("text_simplified")
    stringAdapter.toJson(writer, value_.descriptionText)
    writer.name("type")
    questionTypeAdapter.toJson(writer, value_.rules)
    writer.name("answers")
    answersJsonAdapter.toJson(writer, value_._answers)
    writer.name("correct_answers")
    answersJsonAdapter.toJson(writer, value_._correct_answers)
    writer.name("user_answers")
    answersJsonAdapter.toJson(writer, value_._user_answers)
    writer.name("options")
    unitOptionsJsonAdapter.toJson(writer, value_._options)
    writer.name("child_questions")
    // Writes the raw child list, including entries that items filters out.
    listOfChildQuestionJsonAdapter.toJson(writer, value_._child_questions)
    writer.name("order_index")
    nullableIntAdapter.toJson(writer, value_.orderIndex)
    writer.name("max_attempts")
    nullableIntAdapter.toJson(writer, value_.maxAttempts)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(QuestionJson)"
}
