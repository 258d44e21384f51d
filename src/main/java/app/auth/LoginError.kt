/*
 * The closed set of login failures: four fixed objects, plus General wrapping a Throwable and SSO
 * wrapping an IntegrationErrorCode.
 */
package app.auth

import app.error2.IntegrationErrorCode

sealed class LoginError {
    object Offline : LoginError()
    object Timeout : LoginError()
    object Maintenance : LoginError()
    object Unauthorized : LoginError()
    data class General(val throwable: Throwable) : LoginError()
    data class SSO(val ssoError: IntegrationErrorCode) : LoginError()
}
