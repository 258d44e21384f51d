/*
 * Converts the sign-in response between its JSON object and SignInResponseJson for the keys token
 * and profile. fromJson reads each name once and maps it through options to an index. It keeps
 * each value with a flag saying the key was seen, and after the object ends it copies only seen
 * values onto a fresh SignInResponseJson. toJson writes both keys back in that same order through
 * the same two adapters. The profile object is handed whole to the Moshi adapter for
 * UserProfileJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson

@Suppress("ClassName", "RedundantVisibilityModifier")
public class SignInResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SignInResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "token",
      "profile",
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val userProfileJsonAdapter: JsonAdapter<UserProfileJson?> =
      moshi.adapter(UserProfileJson::class.java, emptySet(), "profile")

  /**
   * Absent keys keep the defaults of SignInResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): SignInResponseJson {
    reader.beginObject()
    var tokenValue: String? = null
    var profileValue: UserProfileJson? = null
    var tokenSet: Boolean = false
    var profileSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so {"token":"a","token":"b"} yields "b".
          tokenValue = stringAdapter.fromJson(reader)
          tokenSet = true
        }
        1 -> {
          profileValue = userProfileJsonAdapter.fromJson(reader)
          profileSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field defaults to null, so an absent key and a JSON null that the adapter reads as
    // null give the same result here.
    val result = SignInResponseJson().apply {
        if (tokenSet) this.token = tokenValue
        if (profileSet) this.profile = profileValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SignInResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When the writer does not serialize nulls, a null field's name is dropped as well, so a
    // response with only a token writes just "token".
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("profile")
    userProfileJsonAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SignInResponseJson)"
}
