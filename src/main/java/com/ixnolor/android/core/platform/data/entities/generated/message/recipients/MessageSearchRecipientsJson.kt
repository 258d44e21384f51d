package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageSearchRecipientsJson
