/*
 * Converts CourseProgressJson to and from a JSON object with the keys score, max_score, attempts
 * and pass_score. fromJson keeps each known value in a local with a flag for whether the key
 * appeared, then builds a new CourseProgressJson and sets only the flagged fields; toJson writes
 * all four keys in that order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CourseProgressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CourseProgressJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "score",
      "max_score",
      "attempts",
      "pass_score",
  )

  /**
   * This one Int adapter serves all four keys, though it is looked up under the name score.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

  /**
   * Absent keys keep the defaults of CourseProgressJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): CourseProgressJson {
    reader.beginObject()
    var scoreValue: Int? = null
    var maxScoreValue: Int? = null
    var attemptsValue: Int? = null
    var passScoreValue: Int? = null
    var scoreSet: Boolean = false
    var maxScoreSet: Boolean = false
    var attemptsSet: Boolean = false
    var passScoreSet: Boolean = false
    while (reader.hasNext()) {
      // selectName returns the index into options, such as 3 for pass_score, or -1 for an unlisted
      // name.
      when (reader.selectName(options)) {
        0 -> {
          scoreValue = nullableIntAdapter.fromJson(reader)
          scoreSet = true
        }
        1 -> {
          maxScoreValue = nullableIntAdapter.fromJson(reader)
          maxScoreSet = true
        }
        2 -> {
          attemptsValue = nullableIntAdapter.fromJson(reader)
          attemptsSet = true
        }
        3 -> {
          passScoreValue = nullableIntAdapter.fromJson(reader)
          passScoreSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName comes first because selectName leaves an unmatched name unread; skipValue
          // then drops the value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"score":7,"pass_score":5} yields score 7 and passScore 5, while maxScore and
    // attempts stay null.
    val result = CourseProgressJson().apply {
        if (scoreSet) this.score = scoreValue
        if (maxScoreSet) this.maxScore = maxScoreValue
        if (attemptsSet) this.attempts = attemptsValue
        if (passScoreSet) this.passScore = passScoreValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CourseProgressJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    // The camelCase properties are written under their snake_case keys, matching the options read
    // in fromJson.
    writer.name("max_score")
    nullableIntAdapter.toJson(writer, value_.maxScore)
    writer.name("attempts")
    nullableIntAdapter.toJson(writer, value_.attempts)
    writer.name("pass_score")
    nullableIntAdapter.toJson(writer, value_.passScore)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CourseProgressJson)"
}
