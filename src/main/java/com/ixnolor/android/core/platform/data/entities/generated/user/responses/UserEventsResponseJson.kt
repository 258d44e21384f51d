package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEventsResponseJson
