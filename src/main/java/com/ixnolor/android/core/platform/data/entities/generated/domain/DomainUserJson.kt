package com.ixnolor.android.core.platform.data.entities.generated.domain

import app.user.DomainUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A user of the domain as the domain users list gets it. */
@JsonClass(generateAdapter = true)
class DomainUserJson : DomainUser {

    override var id: Int = 0

    var login: String? = null

    @field:Json(name = "name_formatted")
    var nameFormatted: String? = null

    var email: String? = null

    var role: String? = null

    override val displayName: String? get() = nameFormatted
}
