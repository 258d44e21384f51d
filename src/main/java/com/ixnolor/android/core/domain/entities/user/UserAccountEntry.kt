package com.ixnolor.android.core.domain.entities.user

/**
 * An account the user has signed in with on this device, as listed for switching accounts. An
 * account is identified by its id together with its branch (compared ignoring case).
 */
interface UserAccountEntry {
    var id: Int
    var domain: String
    var displayDomain: String
    var branch: String?
    var username: String?
    var isActive: Boolean
    /** Set when signing in to this account failed, as on a failed account switch. */
    var loginFailed: Boolean
}
