/*
 * Decides how a download request on the course screen goes ahead. When isContentLoaded is false,
 * it shows the offline sheet, going through the current unit list page if there is one. When
 * pendingUnitsRefresh is false, it sends the request at once; otherwise it shows a mobile-data
 * warning whose buttons DownloadDialogButtonHandler handles.
 */
package app.coursedetails

import ui.VisualUserStepsPresenter
import app.courseunit.AssignmentViewModel
import app.courseunit.CourseUnitListFragment
import app.html.FlagHolder
import app.ui.common.DialogFactory
import com.ixnolor.android.application.R

internal class DownloadRequestHandler(private val f: CourseDetailsFragment) : Function1<Unit, Unit> {
    override fun invoke(u: Unit) {
        if (f.isContentLoaded.not()) {
            val f2 = VisualUserStepsPresenter.findCurrentPageFragment(f.binding.viewPager, f.childFragmentManager)
            val onState = OfflineDownloadStateBuilder(f)
            if (f2 !is CourseUnitListFragment) {
                onState()
                return
            }

            // The offline sheet goes in as a callback for finishDownloadSelection to run, instead
            // of being shown here.
            f2.finishDownloadSelection(false, true, CallbackInvoker(onState))

            return
        }

        if (f.pendingUnitsRefresh.not()) {
            val request: FlagHolder = AssignmentViewModel.DownloadRequest(true, false)
            request.enabled = true
            f.unitsViewModel.nestedScrollable.accept(request)
            return
        }

        f.dialogFactory.show(
            message = f.getString(R.string.warning_download_on_mobile_data),
            iconId = R.drawable.ic_message_mobile_data,
            buttons = listOf(
                DialogFactory.DialogBuilder.DialogButton(f.getString(R.string.dialog_action_cancel), tag = "CANCEL_DOWNLOAD_BUTTON", primaryColor = true),
                DialogFactory.DialogBuilder.DialogButton(f.getString(R.string.dialog_action_download), tag = "CONFIRM_DOWNOAD_BUTTON")
            )
        )
    }
}
