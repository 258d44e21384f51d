/*
 * Holds one caption track (id, name, url, language, label, primary), read and written by
 * CaptionsEntryJsonJsonAdapter and exposed read-only through Option and CaptionsEntry.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Option
import entities.CaptionsEntry

@JsonClass(generateAdapter = true)
class CaptionsEntryJson : Option, CaptionsEntry {

    var id: Int? = null

    var name: String? = null

    var url: String? = null

    var language: String? = null

    var label: String? = null

    var primary: Boolean? = null

    /**
     * Another name for language.
     */
    var lang: String?
        get() = language
        set(value) {
            // Stores into language. The adapter has no lang key, so a JSON "lang" is skipped and
            // never reaches this property.
            language = value
        }

    /**
     * --- Option ---
     */
    override val optionText: String? get() = label
    override val valueText: String? get() = url
    override val keyText: String? get() = language
    override val weight: Int? get() = id

    /**
     * --- CaptionsEntry ---
     */
    override fun url(): String? = url
    override fun language(): String? = language
    override fun label(): String? = label
}
