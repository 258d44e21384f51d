/*
 * Mutable JSON model for an account entry, implementing the aliased UserAccountEntry; its non-null
 * fields start as empty strings, zero or false.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonClass

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2

@JsonClass(generateAdapter = true)
class UserAccountEntryJson : Account2 {

    override var branch: String? = null
    override var displayDomain: String = ""
    override var domain: String = ""
    override var id: Int = 0
    override var isActive: Boolean = false
    override var username: String? = null
    /**
     * The adapter neither reads nor writes this field, so every parsed entry has it set to false.
     */
    @Transient override var loginFailed: Boolean = false
}
