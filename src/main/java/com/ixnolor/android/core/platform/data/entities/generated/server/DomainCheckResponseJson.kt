package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import domain.Account

/**
 * Reply of the domain check: whether the domain is served, and how its users sign in
 * (integration_type "sso": on the page at integration_url; otherwise with their credentials).
 */
@JsonClass(generateAdapter = true)
class DomainCheckResponseJson {

    @JvmField
    var success: Boolean = false

    var error: ApiErrorJson? = null

    @field:Json(name = "integration_type")
    var integrationType: String? = null

    @field:Json(name = "integration_url")
    var integrationUrl: String? = null

    var branches: List<String>? = null

    /** The domain as the login screen reads it: an SSO domain has an integration with its page. */
    fun toAccount(): Account =
        Account(integration = if (integrationType == "sso") Account.Integration(integrationUrl, ssoEnabled = true) else null, branchNames = branches)
}
