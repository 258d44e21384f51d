/*
 * The closed set of login outcomes, so a when expression over it can be exhaustive. DomainSet and
 * BranchSet carry a nullable Account, and Failure wraps a LoginError.
 */
package app.auth

import domain.Account

sealed class DomainLoginResult {
    object Cleared : DomainLoginResult()
    object Empty : DomainLoginResult()
    data class DomainSet(val domainInfo: Account?) : DomainLoginResult()
    data class BranchSet(val domainInfo: Account?) : DomainLoginResult()
    data class Failure(val loginError: LoginError) : DomainLoginResult()
}
