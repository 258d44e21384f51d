package app.discussion

import app.common.BranchLookup
import app.course.model2.ProgressSummary
import app.messages2.MessageBody

/**
 * Builds the reply to send from the typed text: its text under the post the screen answers. Blank
 * text, or no post to answer, gives no reply.
 */
internal class ReplyRequestMapper(private val viewModel: CourseListViewModel) : (MessageBody) -> BranchLookup<ProgressSummary> {
    override fun invoke(input: MessageBody): BranchLookup<ProgressSummary> {
        val post = viewModel.params?.post
        val text = input.text.trim()
        if (post == null || text.isEmpty()) return BranchLookup(null)
        return BranchLookup(object : ProgressSummary {
            override val total: Int? = null
            override val done: Int? = null
            override val label: String? = text
            override val groupId: Int? = post.id
            // The uploaded attachment (a topic takes one), by its id.
            override val attachment: String? = input.attachments.firstOrNull()?.id?.toString()
        })
    }
}

/** Passes only the inputs that made a reply (an empty reply is not sent). */
internal object ReplyRequestFilter : (BranchLookup<ProgressSummary>) -> Boolean {
    override fun invoke(request: BranchLookup<ProgressSummary>): Boolean = request.value != null
}

/** The reply itself, after [ReplyRequestFilter]. */
internal object ReplyResultMapper : (BranchLookup<ProgressSummary>) -> ProgressSummary {
    override fun invoke(request: BranchLookup<ProgressSummary>): ProgressSummary = request.value!!
}
