/*
 * Handles the buttons of the mobile-data download warning by their tag. Confirm sends an enabled
 * DownloadRequest to the units view model, and cancel ends download selection on the current page
 * if that page is a course unit list.
 */
package app.coursedetails

import ui.VisualUserStepsPresenter
import app.courseunit.AssignmentViewModel
import app.courseunit.CourseUnitListFragment
import app.html.FlagHolder
import app.ui.common.DialogFactory

internal class DownloadDialogButtonHandler(private val f: CourseDetailsFragment) :
    Function2<DialogFactory.DialogHandle, DialogFactory.DialogBuilder.DialogButton, Unit> {
    override fun invoke(h: DialogFactory.DialogHandle, b: DialogFactory.DialogBuilder.DialogButton) {
        // These tags must match the ones DownloadRequestHandler gives its dialog buttons; any
        // other tag does nothing.
        when (b.tag) {
            "CONFIRM_DOWNOAD_BUTTON" -> {
                val request: FlagHolder = AssignmentViewModel.DownloadRequest(true, false)
                request.enabled = true
                f.unitsViewModel.nestedScrollable.accept(request)
            }
            "CANCEL_DOWNLOAD_BUTTON" -> {
                (VisualUserStepsPresenter.findCurrentPageFragment(f.binding.viewPager, f.childFragmentManager) as? CourseUnitListFragment)
                    ?.finishDownloadSelection(true, true)
            }
        }
    }
}
