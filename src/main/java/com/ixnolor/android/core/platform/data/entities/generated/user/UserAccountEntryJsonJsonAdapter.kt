/*
 * Converts UserAccountEntryJson to and from a six-key JSON object with Moshi's streaming API.
 * fromJson decodes each recognised key into a local, then copies the locals onto a new
 * UserAccountEntryJson and keeps its defaults for keys that never appeared. The required keys
 * displayDomain, domain, id and isActive reject an explicit null, while the two optional strings
 * accept it. toJson writes all six keys and never touches loginFailed.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAccountEntryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountEntryJson>() {

    /**
     * This index order fixes the branch numbers 0 to 5 in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("branch", "displayDomain", "domain", "id", "isActive", "username")

    /**
     * Nullable string adapter, reused for username.
     */
    private val branchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "branch")
    /**
     * Shared by displayDomain and domain; fromJson turns any null it returns into an error.
     */
    private val displayDomainAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayDomain")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val isActiveAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): UserAccountEntryJson {
        reader.beginObject()

        var branchValue: String? = null
        var displayDomainValue: String? = null      //displayDomain
        var domainValue: String? = null      //domain
        var idValue: Int? = null         //id
        var isActiveValue: Boolean? = null     //isActive
        var usernameValue: String? = null

        // Only the nullable branch and username need seen flags; for the required fields, a null
        // local already means the key was absent, because an explicit null throws before
        // assignment.
        var branchSet = 0
        var usernameSet = 0

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    branchValue = branchAdapter.fromJson(reader)
                    branchSet = 1
                }
                1 -> {
                    // An explicit null throws the error built by Util.unexpectedNull, which names
                    // both the property and the JSON key.
                    displayDomainValue = displayDomainAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayDomain", "displayDomain", reader)
                }
                2 -> {
                    // domain is decoded through the same adapter as displayDomain.
                    domainValue = displayDomainAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("domain", "domain", reader)
                }
                3 -> {
                    idValue = idAdapter.fromJson(reader)?: throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    isActiveValue = isActiveAdapter.fromJson(reader)?: throw Util.unexpectedNull("isActive", "isActive", reader)
                }
                5 -> {
                    usernameValue = branchAdapter.fromJson(reader)
                    usernameSet = 1
                }
            }
        }
        reader.endObject()

        val proxy = UserAccountEntryJson()

        proxy.branch = if (branchSet == 0) proxy.branch else branchValue
        // A missing required key does not throw: {"id": 7} yields displayDomain "", domain "", id
        // 7 and isActive false.
        proxy.displayDomain = displayDomainValue ?: proxy.displayDomain
        proxy.domain = domainValue ?: proxy.domain
        proxy.id = idValue ?: proxy.id
        proxy.isActive = isActiveValue ?: proxy.isActive
        proxy.username = if (usernameSet == 0) proxy.username else usernameValue

        return proxy
    }

    /**
     * Writes the keys in options order; branch and username go out through the nullable adapter
     * even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: UserAccountEntryJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value.also {
            writer.beginObject()
            writer.name("branch")
            branchAdapter.toJson(writer, it.branch)
            writer.name("displayDomain")
            displayDomainAdapter.toJson(writer, it.displayDomain)
            writer.name("domain")
            displayDomainAdapter.toJson(writer, it.domain)
            writer.name("id")
            idAdapter.toJson(writer, it.id)
            writer.name("isActive")
            isActiveAdapter.toJson(writer, it.isActive)
            writer.name("username")
            branchAdapter.toJson(writer, it.username)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserAccountEntryJson)"
}
