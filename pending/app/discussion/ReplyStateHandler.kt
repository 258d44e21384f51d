package app.discussion

/** A reply the server accepted closes the comment screen. */
internal class ReplyStateHandler(private val viewModel: CourseListViewModel) : (Pair<Boolean, Int?>) -> Unit {
    override fun invoke(state: Pair<Boolean, Int?>) {
        if (state.first) viewModel.router.back()
    }
}
