/*
 * Applies a refreshed Course on the main thread. It may show the completion sheet, stores the
 * course in view-model state and rebinds the title and the tablet or phone overview. Any exception
 * thrown along the way is swallowed.
 */
package app.coursedetails

import catalog.Course
import app.coursedetails.CourseOverviewBinder
import app.course4.ItemStatus
import app.util3.runOnMainThread

internal class CourseRefreshHandler(private val f: CourseDetailsFragment) : Function1<Course, Unit> {
    override fun invoke(course: Course) {
        runOnMainThread {
            try {
                val state = f.courseViewModel.state
                val statusAfter = state.coursePlaceholder?.status
                // Only a change from a stored non-completed status to completed shows the sheet,
                // so a first load with no stored course never shows it.
                if (course.status == ItemStatus.completed && statusAfter != null && statusAfter != ItemStatus.completed) {
                    f.showCompletionSheet(null)
                }

                // Assigned after the check, because the check reads the previous status.
                state.coursePlaceholder = course
                f.binding.toolbar.title = course.title

                if (f.isTablet()) {
                    CourseOverviewBinder.bindTablet(course, f.binding.courseOverviewTablet)
                    course.videoUrl?.let { url ->
                        f.playVideo(url)
                        f.videoPlayer?.attachToParent(f.binding.courseOverviewTablet.containerVideo)
                    }
                } else {
                    CourseOverviewBinder.bindPhone(course, f.binding.courseOverview)
                }
            } catch (_: Throwable) {
            }
        }
    }
}
