/*
 * Keeps the course screen's mutable State in the view model and, when the model is cleared,
 * disposes its subscriptions and removes the shared video fragment.
 */
package app.coursedetails

import catalog.Course
import app.ui.common.BottomSheet
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import ui.bindings.TaskViewModel

internal class CourseDetailsViewModel : TaskViewModel() {
    val state = State()

    override fun onCleared() {
        disposables.dispose()
        UniversalVideoPlayerView.removeVideoFragment()
    }

    /**
     * Fields are vars so that handlers change them in place; they hold -1 and null until assigned.
     */
    data class State(
        var courseId: Int = -1,
        var coursePlaceholder: Course? = null,
        var coursePlaceholderPrevious: Course? = null,
        var detailsSheet: BottomSheet.SheetState? = null,
        var isShowingCourseCompletionSheet: Boolean = false,
        var courseCompletionSheet: BottomSheet.SheetState? = null,
        var unitDownloadSheetState: BottomSheet.SheetState? = null
    )
}
