/*
 * On each Unit, asks the session source to refresh the session.
 */
package app.profile

import kotlin.jvm.internal.Lambda

class OpenWebPortalHandler(private val profile: ProfileViewModel) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        profile.profileUseCase.refreshSession()
    }
}
