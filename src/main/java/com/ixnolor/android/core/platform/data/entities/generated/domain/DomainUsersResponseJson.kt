package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DomainUsersResponseJson
