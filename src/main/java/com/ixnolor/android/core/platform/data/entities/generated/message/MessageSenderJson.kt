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
     * As the stored sender row reads them (MessageSenderDb): email2 and avatarUrl are the first and
     * last name (the full name split at its first space), name is the avatar.
     */
    override val name: String? get() = avatar
    override val email2: String? get() = fullName?.substringBefore(' ')
    override val avatarUrl: String? get() = fullName?.substringAfter(' ', "")
}
