/*
 * Saves the given user to the session's user database when invoked.
 */
package app.content.sync

import model.User

class UserDidSignInAction(
    private val session: UserSession,
    private val user: User
) {
    operator fun invoke() {
        session.dbUsers.save(user)
    }
}
