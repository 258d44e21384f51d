package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageJson
