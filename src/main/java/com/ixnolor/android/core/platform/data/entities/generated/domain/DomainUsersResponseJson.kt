package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.squareup.moshi.JsonClass

/** One page of the domain users that match a query, and how many match in all. */
@JsonClass(generateAdapter = true)
class DomainUsersResponseJson {

    var users: List<DomainUserJson>? = null

    var total: Int = 0

    var page: Int = 0
}
