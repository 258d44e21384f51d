package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SharedFileJson
