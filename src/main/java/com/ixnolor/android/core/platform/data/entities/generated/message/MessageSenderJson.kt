package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.message.Sender

@JsonClass(generateAdapter = true)
class MessageSenderJson : Sender {

    override var id: Int = 0

    @Json(name = "full_name")
    override var fullName: String? = null

    override var login: String? = null

    override var email: String? = null

    override var avatar: String? = null

    override var phone: String? = null

    /**
     * --- Sender ---
     */
    override val name: String? get() = fullName
    override val email2: String? get() = email
    override val avatarUrl: String? get() = avatar
}
