/*
 * Converts UserProfileJson to and from a sixteen-key JSON object with Moshi's streaming reader and
 * writer. Three keys hold nested objects (courseProgress, gamification, permissions), and those
 * are handed to adapters that Moshi supplies for their JSON classes. Four shared adapters serve
 * the remaining strings, ints and booleans. fromJson records each value with a seen flag, then
 * copies the seen values onto a new UserProfileJson, so absent keys keep the class defaults. Only
 * id rejects an explicit null. toJson writes the underscored backing properties under their public
 * keys, in the same order as options.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.ixnolor.android.core.platform.data.entities.generated.course.CourseProgressJson
import com.ixnolor.android.core.platform.data.entities.generated.course.gamification.GamificationJson

class UserProfileJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileJson>() {

    /**
     * This order fixes the indices 0 to 15 in fromJson: the three nested objects come first,
     * followed by the scalar keys in alphabetical order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "courseProgress", "gamification", "permissions", "avatar", "certifications_count", "date_format",
        "description", "email", "id", "login_key", "name", "name_formatted", "surname", "system_time",
        "terms", "terms_accepted"
    )

    /**
     * The nested adapters are typed to the concrete JSON classes, not to the domain interfaces
     * exposed by UserProfileJson's getters.
     */
    private val courseProgressAdapter: JsonAdapter<CourseProgressJson?> = moshi.adapter(
        CourseProgressJson::class.java, emptySet(), "_courseProgress")
    private val gamificationAdapter: JsonAdapter<GamificationJson?> = moshi.adapter(
        GamificationJson::class.java, emptySet(), "_gamification")
    private val permissionsAdapter: JsonAdapter<UserProfilePermissionsJson?> = moshi.adapter(
        UserProfilePermissionsJson::class.java, emptySet(), "_permissions")
    /**
     * Nullable string adapter shared by avatar, date_format, description, email, login_key, name,
     * name_formatted and surname.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")
    /**
     * Boxed, nullable Int adapter for certifications_count and system_time.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "certifications_count")
    /**
     * Int adapter used only for id, the single field that fromJson forces to be non-null.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Nullable Boolean adapter for terms and terms_accepted.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "terms")

    override fun fromJson(reader: JsonReader): UserProfileJson {
        reader.beginObject()

        var courseProgressValue: CourseProgressJson? = null
        var gamificationValue: GamificationJson? = null
        var permissionsValue: UserProfilePermissionsJson? = null
        var avatarValue: String? = null
        var certificationsCountValue: Int? = null
        var dateFormatValue: String? = null
        var descriptionValue: String? = null
        var emailValue: String? = null
        var idValue: Int? = null         //id
        var loginKeyValue: String? = null
        var nameValue: String? = null
        var nameFormattedValue: String? = null
        var surnameValue: String? = null
        var systemTimeValue: Int? = null
        var termsValue: Boolean? = null
        var termsAcceptedValue: Boolean? = null

        // Fifteen flags, one per nullable property; id has none because an explicit null for it
        // throws, so a null idValue can only mean the key was absent.
        var courseProgressSet = 0
        var gamificationSet = 0
        var permissionsSet = 0
        var avatarSet = 0
        var certificationsCountSet = 0
        var dateFormatSet = 0
        var descriptionSet = 0
        var emailSet = 0
        var loginKeySet = 0
        var nameSet = 0
        var nameFormattedSet = 0
        var surnameSet = 0
        var systemTimeSet = 0
        var termsSet = 0
        var termsAcceptedSet = 0

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each nested object is read completely by its own adapter, which leaves the
                // reader positioned at the next key.
                0 -> {
                    courseProgressValue = courseProgressAdapter.fromJson(reader)
                    courseProgressSet = 1
                }
                1 -> {
                    gamificationValue = gamificationAdapter.fromJson(reader)
                    gamificationSet = 1
                }
                2 -> {
                    permissionsValue = permissionsAdapter.fromJson(reader)
                    permissionsSet = 1
                }
                3 -> {
                    avatarValue = stringAdapter.fromJson(reader)
                    avatarSet = 1
                }
                4 -> {
                    certificationsCountValue = integerAdapter.fromJson(reader)
                    certificationsCountSet = 1
                }
                5 -> {
                    dateFormatValue = stringAdapter.fromJson(reader)
                    dateFormatSet = 1
                }
                6 -> {
                    descriptionValue = stringAdapter.fromJson(reader)
                    descriptionSet = 1
                }
                7 -> {
                    emailValue = stringAdapter.fromJson(reader)
                    emailSet = 1
                }
                8 -> {
                    // An explicit null id throws the error from Util.unexpectedNull, which names
                    // id.
                    idValue = idAdapter.fromJson(reader)?: throw Util.unexpectedNull("id", "id", reader)
                }
                9 -> {
                    loginKeyValue = stringAdapter.fromJson(reader)
                    loginKeySet = 1
                }
                10 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    nameSet = 1
                }
                11 -> {
                    nameFormattedValue = stringAdapter.fromJson(reader)
                    nameFormattedSet = 1
                }
                12 -> {
                    surnameValue = stringAdapter.fromJson(reader)
                    surnameSet = 1
                }
                13 -> {
                    systemTimeValue = integerAdapter.fromJson(reader)
                    systemTimeSet = 1
                }
                14 -> {
                    termsValue = booleanAdapter.fromJson(reader)
                    termsSet = 1
                }
                15 -> {
                    termsAcceptedValue = booleanAdapter.fromJson(reader)
                    termsAcceptedSet = 1
                }
            }
        }
        reader.endObject()

        val proxy = UserProfileJson()
        
        // Inside run, the bare names refer to proxy's properties, so each line checks the seen
        // flag and either keeps the default or takes the decoded value.
        proxy.run {
            _courseProgress = if (courseProgressSet == 0) _courseProgress else courseProgressValue
            _gamification = if (gamificationSet == 0) _gamification else gamificationValue
            _permissions = if (permissionsSet == 0) _permissions else permissionsValue
            avatar = if (avatarSet == 0) avatar else avatarValue
            certifications_count = if (certificationsCountSet == 0) certifications_count else certificationsCountValue
            date_format = if (dateFormatSet == 0) date_format else dateFormatValue
            description = if (descriptionSet == 0) description else descriptionValue
            email = if (emailSet == 0) email else emailValue
            // Example: a body without id leaves id at its default of 0, while {"id": 12} sets it
            // to 12.
            id = idValue ?: proxy.id
            login_key = if (loginKeySet == 0) login_key else loginKeyValue
            name = if (nameSet == 0) name else nameValue
            name_formatted = if (nameFormattedSet == 0) name_formatted else nameFormattedValue
            surname = if (surnameSet == 0) surname else surnameValue
            system_time = if (systemTimeSet == 0) system_time else systemTimeValue
            terms = if (termsSet == 0) terms else termsValue
            terms_accepted = if (termsAcceptedSet == 0) terms_accepted else termsAcceptedValue
        }

        return proxy
    }

    /**
     * Every property is written even when null; the nested ones go through their own adapters.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value.also {
            writer.beginObject()
            writer.name("courseProgress")
            courseProgressAdapter.toJson(writer, it._courseProgress)
            writer.name("gamification")
            gamificationAdapter.toJson(writer, it._gamification)
            writer.name("permissions")
            permissionsAdapter.toJson(writer, it._permissions)
            writer.name("avatar")
            stringAdapter.toJson(writer, it.avatar)
            writer.name("certifications_count")
            integerAdapter.toJson(writer, it.certifications_count)
            writer.name("date_format")
            stringAdapter.toJson(writer, it.date_format)
            writer.name("description")
            stringAdapter.toJson(writer, it.description)
            writer.name("email")
            stringAdapter.toJson(writer, it.email)
            writer.name("id")
            idAdapter.toJson(writer, it.id)
            writer.name("login_key")
            stringAdapter.toJson(writer, it.login_key)
            writer.name("name")
            stringAdapter.toJson(writer, it.name)
            writer.name("name_formatted")
            stringAdapter.toJson(writer, it.name_formatted)
            writer.name("surname")
            stringAdapter.toJson(writer, it.surname)
            writer.name("system_time")
            integerAdapter.toJson(writer, it.system_time)
            writer.name("terms")
            booleanAdapter.toJson(writer, it.terms)
            writer.name("terms_accepted")
            booleanAdapter.toJson(writer, it.terms_accepted)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileJson)"
}
