package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonClass
import recipients.Recipient
import recipients.RecipientType

/** One recipient a search found: its id (sent as text), name, login, avatar and kind. */
@JsonClass(generateAdapter = true)
class MessageRecipientInfoJson : Recipient {

    var idText: String? = null

    var title: String? = null

    var login: String? = null

    override var avatar: String? = null

    override var type: RecipientType? = null

    /**
     * --- Recipient ---
     */
    override fun getId(): Int? = idText?.trim()?.toIntOrNull()
    override fun getName(): String? = title
    override val fullName: String? get() = title
}
