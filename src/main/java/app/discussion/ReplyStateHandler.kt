package app.discussion

import app.discussion5.DiscussionSingleViewModel
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A reply the server accepted tells the discussion screen (which then loads its replies again) and
 * closes the comment screen.
 */
internal class ReplyStateHandler(private val viewModel: CourseListViewModel) : (Pair<Boolean, Int?>) -> Unit, KoinComponent {
    private val eventBus: EventBus by inject()

    override fun invoke(state: Pair<Boolean, Int?>) {
        if (state.first) {
            eventBus.broadcast(DiscussionSingleViewModel.REPLY_RESULT_KEY)
            viewModel.router.back()
        }
    }
}
