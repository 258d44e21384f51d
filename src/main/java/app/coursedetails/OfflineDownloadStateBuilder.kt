/*
 * Shows the downloading-when-online message with the offline icon through the fragment's sheet
 * dialogs and returns its Dismissible handle.
 */
package app.coursedetails

import app.ui.common.Dismissible
import com.ixnolor.android.application.R

internal class OfflineDownloadStateBuilder(private val f: CourseDetailsFragment) : Function0<Dismissible> {
    override fun invoke(): Dismissible =
        f.sheetDialogs.value.show(
            f.getString(R.string.downloading_will_start_when_online),
            R.drawable.ic_offline
        )
}
