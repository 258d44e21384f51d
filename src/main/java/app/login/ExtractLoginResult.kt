/*
 * Drops the rescan flag from a pair built by PairWithTrue or PairWithFalse and keeps only the
 * login result.
 */
package app.login

import app.auth.DomainLoginResult as LoginResult

object ExtractLoginResult: Function1<Pair<LoginResult, Boolean>, LoginResult> {
    override fun invoke(domainSubmitAndTrigger: Pair<LoginResult, Boolean>): LoginResult {
        return domainSubmitAndTrigger.first
    }
}
