/*
 * Converts AnswersJson to and from JSON keyed answers, child_answers, kind and order. The JSON
 * answers key maps to _answers, so parsing bypasses the casting answers setter. fromJson keeps
 * seen-flags only for the two nullable lists. kind and order are non-null: they keep their
 * constructor defaults when absent and throw on an explicit null. toJson writes all four keys in
 * options order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AnswersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AnswersJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "answers",
      "child_answers",
      "kind",
      "order",
  )

  private val listOfAnswerJsonAdapter: JsonAdapter<MutableList<AnswerJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerJson::class.java), emptySet(), "_answers")

  private val listOfChildAnswerJsonAdapter: JsonAdapter<MutableList<ChildAnswerJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChildAnswerJson::class.java), emptySet(), "childAnswers")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "kind")

  /**
   * Int::class.javaObjectType is used because list elements must be boxed Integers.
   */
  private val listOfIntNonNullAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "order")

  /**
   * Absent keys keep the defaults of AnswersJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): AnswersJson {
    reader.beginObject()
    var _answersValue: MutableList<AnswerJson>? = null
    var childAnswersValue: MutableList<ChildAnswerJson>? = null
    var kindValue: Boolean? = null
    var orderValue: List<Int>? = null
    var _answersSet: Boolean = false
    var childAnswersSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _answersValue = listOfAnswerJsonAdapter.fromJson(reader)
          _answersSet = true
        }
        1 -> {
          childAnswersValue = listOfChildAnswerJsonAdapter.fromJson(reader)
          childAnswersSet = true
        }
        2 -> {
          // Util.unexpectedNull turns an explicit null into a JsonDataException with the field
          // name and reader path.
          kindValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
              "kind", reader)
        }
        3 -> {
          orderValue = listOfIntNonNullAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
              "order", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AnswersJson().apply {
        // Only a seen key assigns, so {"answers":null} sets _answers to null and a missing key
        // leaves the default, also null.
        if (_answersSet) this._answers = _answersValue
        if (childAnswersSet) this.childAnswers = childAnswersValue
        // Example: {"kind":true} gives kind true and order the default empty list; _answers stays
        // null, so the answers getter returns an empty list.
        this.kind = kindValue ?: this.kind
        this.order = orderValue ?: this.order
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AnswersJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    listOfAnswerJsonAdapter.toJson(writer, value_._answers)
    writer.name("child_answers")
    listOfChildAnswerJsonAdapter.toJson(writer, value_.childAnswers)
    writer.name("kind")
    booleanAdapter.toJson(writer, value_.kind)
    writer.name("order")
    // order cannot be null on the instance, so it is always written as an array.
    listOfIntNonNullAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AnswersJson)"
}
