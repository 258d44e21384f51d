/*
 * Holds one answer option and exposes it as a KeyValue. The JSON keys key and value land in _key
 * and _value. value reads a null _value as an empty string. setKey and setValue write the backing
 * fields directly.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.KeyValue

@JsonClass(generateAdapter = true)
class AnswerJson : KeyValue {

    var id: String? = null

    @Json(name = "key")
    var _key: String? = null

    @Json(name = "value")
    var _value: String? = null

    @JvmField
    var required: Boolean? = null

    override var label: String? = null

    override var position: Int? = null

    /**
     * --- KeyValue ---
     */
    override val isRequired: Boolean? get() = required
    override val key: String? get() = _key
    override val value: String get() = _value.orEmpty()

    fun setKey(value: String?) {
        _key = value
    }

    fun setValue(value: String?) {
        _value = value
    }
}
