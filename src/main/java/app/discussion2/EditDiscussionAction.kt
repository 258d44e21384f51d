/*
 * Invoked with Unit, it tells the list view model's router to open the discussion edit screen with
 * fixed, item-free params.
 */
package app.discussion2

import app.router.ScreenCommand
import app.screens.DiscussionEditFactory as EmptyScreenParams
import app.screens.Screen

class EditDiscussionAction(private val viewModel: DiscussionListViewModel): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.router.navigate(ScreenCommand(Screen.DISCUSSION_EDIT, EmptyScreenParams))
    }
}
