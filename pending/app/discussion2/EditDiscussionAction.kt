package app.discussion2

import navigation.ScreenCommand
import screens.EmptyScreenParams
import app.screens.Screen

/**
 * The Unit input is ignored; the edit screen always opens with empty params.
 */
class EditDiscussionAction(private val viewModel: DiscussionListViewModel): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.router.navigate(ScreenCommand(Screen.DISCUSSION_EDIT, EmptyScreenParams.instance))
    }
}
