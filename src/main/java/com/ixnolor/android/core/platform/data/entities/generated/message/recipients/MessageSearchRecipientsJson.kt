package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonClass
import recipients.Recipient
import recipients.RecipientSearchResult
import recipients.RecipientSource

/** The recipients a search found, by kind; the two flags offer all users and the administrators. */
@JsonClass(generateAdapter = true)
class MessageSearchRecipientsJson : RecipientSearchResult, RecipientSource {

    override var allUsers: Boolean? = null

    override var systemAdmins: Boolean? = null

    override var users: List<Recipient>? = null

    override var courses: List<Recipient>? = null

    override var groups: List<Recipient>? = null

    override var branches: List<Recipient>? = null
}
