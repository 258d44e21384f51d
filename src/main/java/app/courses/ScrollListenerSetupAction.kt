package app.courses

import app.recorder.whenItemAnimationsIdle

/** Watches the end of animations so as to scroll to top */
class ScrollListenerSetupAction(private val fragment: CourseListFragment): () -> Unit {
    override fun invoke() {
        // Failures while reaching the list or registering the callback are ignored.
        runCatching {
            fragment.binding.recyclerViewCourses.whenItemAnimationsIdle(ScrollCoursesToTopAction(fragment))
        }
    }
}
