/*
 * Ignores the Unit trigger and pairs the latest login result with true. As a result,
 * CanSubmitDomainPredicate passes every result except Empty.
 */
package app.login

import app.auth.DomainLoginResult as LoginResult

object PairWithTrue: Function2<Unit, LoginResult, Pair<LoginResult, Boolean>> {
    override fun invoke(
        unit: Unit,
        loginResult: LoginResult
    ): Pair<LoginResult, Boolean> {
        return Pair(
            first = loginResult,
            second = true
        )
    }
}
