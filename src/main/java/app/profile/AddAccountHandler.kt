/*
 * Sends the view model's router to the add-account login pop-up, building the command with the
 * course list screen factory; the Unit argument is ignored.
 */
package app.profile

import kotlin.jvm.internal.Lambda
import app.router.ScreenCommand
import app.screens.CourseListScreenFactory
import app.screens.Screen

class AddAccountHandler(private val profile: ProfileViewModel) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        profile.router.navigate(
            ScreenCommand(
                Screen.LOGIN_POP_UP_ADD_ACCOUNT,
                CourseListScreenFactory)
        )
    }
}
