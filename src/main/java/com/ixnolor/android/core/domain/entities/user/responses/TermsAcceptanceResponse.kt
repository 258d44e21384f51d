package com.ixnolor.android.core.domain.entities.user.responses

/**
 * The server's answer to accepting the terms of service.
 */
interface TermsAcceptanceResponse {
    fun getResult(): Boolean?
}
