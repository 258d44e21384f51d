/*
 * Pairs the required domain-set outcome with an optional login outcome, which may be null.
 */
package app.auth

data class SwitchAccountResult(
    val domainSetResult: DomainLoginResult,
    val loginResult: DomainLoginResult?
)
