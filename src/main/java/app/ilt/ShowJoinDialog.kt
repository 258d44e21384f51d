package app.ilt

import android.content.Intent
import android.net.Uri
import com.ixnolor.android.application.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShowJoinDialog(private val presenter: IltUnitFragment): (SessionItemModel) -> Unit{

    override fun invoke(p1: SessionItemModel) {
        val ctx = presenter.context ?: return
        val dialog = presenter.dialog
        val earliestJoinTimestamp = p1.earliestJoinTime
        // Webinars can be joined once their earliest join time (in seconds) has passed
        val validJoinTime = if (p1.isWebinar) {
            if (earliestJoinTimestamp == null) {
                true
            } else {
                (System.currentTimeMillis() / 1000L) >= earliestJoinTimestamp
            }
        } else {
            // A non-webinar session can be joined at any time.
            true
        }
        if (validJoinTime) {
            // A joinable session without a join URL does nothing.
            val sessionJoinUrl = p1.joinUrl ?: return
            val uri = Uri.parse(sessionJoinUrl)
            ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            // With no earliest join time, the message shows epoch 0 formatted in the device's
            // default time zone.
            val d = Date((earliestJoinTimestamp ?: 0) * 1000L)
            val format = SimpleDateFormat("MMMM dd, hh:mm a", Locale.getDefault())
            val message = ctx.getString(R.string.ilt_earliest_join_error, format.format(d))
            dialog.show(message)
        }
    }
}
