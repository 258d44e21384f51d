package com.ixnolor.android.core.domain.entities.user

/**
 * A stored account together with what signing in to it again needs.
 */
interface UserAccount : UserAccountEntry {
    var password: String?
    var phpSessionCookieValue: String?
    var token: String?
    /** Changes counted for this account since AccountRepository.checkStatus last read and reset it. */
    var price: Int
}
