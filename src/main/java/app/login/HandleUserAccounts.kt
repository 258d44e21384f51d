/*
 * Passes the received account list to fragment.showSheet, with null as its first argument.
 */
package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry

class HandleUserAccounts(
    private val fragment: LoginFragment
) : Function1<List<UserAccountEntry>, Unit> {
    override fun invoke(p1: List<UserAccountEntry>) {
        fragment.showSheet(null, p1)
    }
}
