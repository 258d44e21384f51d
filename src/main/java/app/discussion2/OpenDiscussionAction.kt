/*
 * Asks the router to open the single-discussion screen for the given item and returns that same
 * item unchanged, so it fits where a mapping function is expected.
 */
package app.discussion2

import app.discussion3.DiscussionItem
import app.router.ScreenCommand
import app.screens.DiscussionEditScreenFactory
import app.screens.Screen

class OpenDiscussionAction(private val viewModel: DiscussionListViewModel) : (DiscussionItem) -> DiscussionItem {
    override fun invoke(discussion: DiscussionItem): DiscussionItem {
        viewModel.router.navigate(ScreenCommand(Screen.DISCUSSION_SINGLE, DiscussionEditScreenFactory(discussion)))

        return discussion
    }
}
