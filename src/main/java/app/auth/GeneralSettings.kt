package app.auth

import app.unit.UnitController

/**
 * The start-up check: true when a user is signed in (the session holds credentials), so the app
 * opens on the main tabs; false opens the login screen.
 */
class GeneralSettings(private val session: UnitController) {
    operator fun invoke(): Boolean = session.isActive()

    fun execute(): Boolean = invoke()
}
