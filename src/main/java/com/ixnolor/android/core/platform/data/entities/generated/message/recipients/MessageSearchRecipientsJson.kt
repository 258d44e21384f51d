package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonClass
import recipients.RecipientSearchResult

@JsonClass(generateAdapter = true)
class MessageSearchRecipientsJson : RecipientSearchResult
