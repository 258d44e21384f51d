/*
 * Converts UserAccountJson to and from a ten-key JSON object with Moshi's streaming reader and
 * writer. fromJson collects each known key into a local, then fills a new UserAccountJson and
 * leaves its defaults for keys that were absent. Five keys (displayDomain, domain, id, isActive,
 * price) throw on an explicit null, while the five nullable strings accept it. Four shared
 * adapters cover all ten fields, and toJson emits every field except loginFailed.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAccountJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountJson>() {

    /**
     * Indices 0 to 9 in the when below follow this order, so adding a key in the middle shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "branch", "displayDomain", "domain", "id", "isActive", "password", "phpSessionCookieValue", "token", "username", "price")

    /**
     * Nullable string adapter shared by branch, password, phpSessionCookieValue, token and
     * username.
     */
    private val branchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "branch")
    /**
     * Shared by displayDomain and domain, and fromJson refuses null for both.
     */
    private val displayDomainAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayDomain")
    /**
     * Serves both id and price.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Used only for isActive; fromJson rejects a null result.
     */
    private val isActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): UserAccountJson {
        reader.beginObject()

        var branchValue: String? = null
        var displayDomainValue: String? = null      //displayDomain
        var domainValue: String? = null      //domain
        var idValue: Int? = null         //id
        var isActiveValue: Boolean? = null     //isActive
        var passwordValue: String? = null
        var phpSessionCookieValueValue: String? = null
        var tokenValue: String? = null
        var usernameValue: String? = null
        var priceValue: Int? = null

        // Seen flags exist only for the five nullable strings; the other five fields treat a null
        // local as "key absent", because an explicit null throws before it is assigned.
        var branchSet = 0
        var passwordSet = 0
        var phpSessionCookieValueSet = 0
        var tokenSet = 0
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
                    displayDomainValue = displayDomainAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayDomain", "displayDomain", reader)
                }
                2 -> {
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
                    // password is decoded with the same nullable string adapter as branch.
                    passwordValue = branchAdapter.fromJson(reader)
                    passwordSet = 1
                }
                6 -> {
                    phpSessionCookieValueValue = branchAdapter.fromJson(reader)
                    phpSessionCookieValueSet = 1
                }
                7 -> {
                    tokenValue = branchAdapter.fromJson(reader)
                    tokenSet = 1
                }
                8 -> {
                    usernameValue = branchAdapter.fromJson(reader)
                    usernameSet = 1
                }
                9 -> {
                    // A null price throws and names price, even though leaving the key out
                    // entirely is allowed.
                    priceValue = idAdapter.fromJson(reader)?: throw Util.unexpectedNull("price", "price", reader)
                }
            }
        }
        reader.endObject()

        val proxy = UserAccountJson()

        proxy.branch = if (branchSet == 0) proxy.branch else branchValue
        proxy.displayDomain = displayDomainValue ?: proxy.displayDomain
        proxy.domain = domainValue ?: proxy.domain
        // Worked case: {"id": 3} leaves price at its default of 0, while {"id": 3, "price": null}
        // fails at branch 9 before reaching this point.
        proxy.id = idValue ?: proxy.id
        proxy.isActive = isActiveValue ?: proxy.isActive
        // Every nullable string defaults to null, so an absent key and an explicit null currently
        // give the same result; the flag only matters if a default changes.
        proxy.password = if (passwordSet == 0) proxy.password else passwordValue
        proxy.phpSessionCookieValue = if (phpSessionCookieValueSet == 0) proxy.phpSessionCookieValue else phpSessionCookieValueValue
        proxy.token = if (tokenSet == 0) proxy.token else tokenValue
        proxy.username = if (usernameSet == 0) proxy.username else usernameValue
        proxy.price = priceValue ?: proxy.price

        return proxy
    }

    /**
     * Output order matches options; all ten keys are written, and the nullable ones go through
     * branchAdapter.
     */
    override fun toJson(writer: JsonWriter, value: UserAccountJson?) {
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
            writer.name("password"); branchAdapter.toJson(writer, it.password)
            writer.name("phpSessionCookieValue"); branchAdapter.toJson(writer, it.phpSessionCookieValue)
            writer.name("token"); branchAdapter.toJson(writer, it.token)
            writer.name("username"); branchAdapter.toJson(writer, it.username)
            writer.name("price"); idAdapter.toJson(writer, it.price)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserAccountJson)"
}
