package state

/**
 * Why the user session was closed; the name is passed on to the login screen, which shows the
 * matching message.
 */
enum class SignOutReason {
    None,
    InvalidDomainURL,
    TermsOfServiceRejected,
    DomainError,
    SignedOutByServer
}
