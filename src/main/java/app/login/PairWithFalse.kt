/*
 * Pairs a login result with a false rescan flag, the shape that CanSubmitDomainPredicate and
 * ExtractLoginResult consume.
 */
package app.login

import app.auth.DomainLoginResult as LoginResult

object PairWithFalse: Function1<LoginResult, Pair<LoginResult, Boolean>> {
    override fun invoke(p1: LoginResult): Pair<LoginResult, Boolean> {
        return Pair(first = p1, second = false)
    }
}
