/*
 * Builds a calendar insert request from a session and starts it with the fragment's context. It
 * returns silently when the context, timestamp or duration is missing. The title gets the
 * multisession name as a prefix only when that name is not blank.
 */
package app.ilt

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import java.util.concurrent.TimeUnit

class CalendarEventAdder(private val presenter: IltUnitFragment): (SessionItemModel) -> Unit {

    override fun invoke(p1: SessionItemModel) {
        val ctx: Context = presenter.context ?: return
        val sessionTimestamp = p1.timestamp ?: return
        val sessionDuration = p1.duration ?: return
        val multisessionName = p1.multisessionName
        val name = p1.name
        val title = if (multisessionName != null && multisessionName.isNotBlank()) {
            "$multisessionName: $name"
        }  else {
            name
        }
        // The timestamp is in seconds and the duration in minutes, so 1000 s and 90 min give a
        // begin of 1000000 ms and an end of 6400000 ms.
        val startTime = sessionTimestamp * 1000L
        val endTime = startTime + TimeUnit.MINUTES.toMillis(sessionDuration.toLong())
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, p1.description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, p1.location)
        ctx.startActivity(intent)
    }
}
