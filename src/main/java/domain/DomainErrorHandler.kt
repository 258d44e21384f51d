/*
 * Maps an AppException to a SignOutReason for the repository's user session: None stays None,
 * SignedOut becomes SignedOutByServer, and every other error becomes DomainError.
 */
package domain

import app.error.AppException
import state.SignOutReason

/**
 * Reports [error] to the user session as the matching [SignOutReason].
 */
class DomainErrorHandler(private val service: DomainRepository, private val error: AppException) : () -> Unit {

    override fun invoke() {
        service.userSession.connect(
            mode = when (error) {
                AppException.None -> SignOutReason.None
                AppException.SignedOut -> SignOutReason.SignedOutByServer
                else -> SignOutReason.DomainError
            },
        )
    }
}
