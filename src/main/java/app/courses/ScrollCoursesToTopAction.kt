package app.courses

import app.util.scrollToItem

/** When the sort has changed, updates the layout and scrolls to the top of the list */
class ScrollCoursesToTopAction(private val fragment: CourseListFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Acts only when the sort differs from the one recorded last time.
            if (sortType != viewModel.state.refreshParams.sort) {
                updateLayoutToggle()

                // Any scroll failure is ignored.
                runCatching {
                    binding.recyclerViewCourses.scrollToItem(0)
                }
            }

            sortType = viewModel.state.refreshParams.sort
        }
    }
}
