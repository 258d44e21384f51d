/*
 * Mutable JSON model for a stored account, implementing the domain UserAccount aliased as Account;
 * non-null fields default to empty or zero, and the adapter keeps those defaults when their keys
 * are absent.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonClass

import com.ixnolor.android.core.domain.entities.user.UserAccount as Account

@JsonClass(generateAdapter = true)
class UserAccountJson : Account {

    override var branch: String? = null
    override var displayDomain: String = ""
    override var domain: String = ""
    override var id: Int = 0
    override var isActive: Boolean = false
    override var password: String? = null
    override var phpSessionCookieValue: String? = null
    override var token: String? = null
    override var username: String? = null
    override var price: Int = 0
    /**
     * The adapter never reads or writes this field, so it is false after every parse.
     */
    @Transient override var loginFailed: Boolean = false
}
