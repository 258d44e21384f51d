/*
 * Builds display data for one session row. fromSessionGroup sorts a group's sessions by order,
 * makes the first the main item and the rest its linked items, all with one status, and
 * fromSession maps each session's fields in. The init block derives a contrasting text color and
 * day, time and month labels from the timestamp.
 */
package app.ilt

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.lms.model.Activity2
import app.lms.model.ActivityDetails
import app.lms.model.SessionType
import app.util.isMarked
import app.util.isOutsideWindow
import app.util3.capitalize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class SessionItemModel(
    val status: SessionStatus,
    val multisessionName: String?,
    val linkedSessions: List<SessionItemModel>,
    val sessionId: Int,
    val unitId: Int?,
    val isWebinar: Boolean,
    val earliestJoinTime: Int?,
    val location: String?,
    val timestamp: Int?,
    val duration: Int?,
    val capacity: Int?,
    val registeredUsers: Int?,
    val name: String?,
    val description: String?,
    val instructorName: String?,
    val instructorAvatar: String?,
    val dayBackgroundColor: Int,
    val isSessionFull: Boolean,
    val hasConcluded: Boolean
) {
    val textColor: Int
    val dayOfMonth: Int
    val dayLabel: String
    val timeLabel: String
    var joinUrl: String? = null

    init {
        // Picks dark text for light backgrounds: a luminance above 0.5 (e.g. white, 1.0) gives
        // black, otherwise white.
        textColor = if (ColorUtils.calculateLuminance(dayBackgroundColor) > 0.5) Color.BLACK else Color.WHITE

        val cal = Calendar.getInstance()
        // Read before the timestamp is applied, so it holds this year; the month label adds a year
        // only when the session falls in another year.
        val currentYear = cal.get(Calendar.YEAR)
        // The timestamp is in seconds; a null one becomes the epoch, 0 ms.
        cal.timeInMillis = (timestamp?.toLong() ?: 0L) * 1000
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
        timeLabel = SimpleDateFormat("HH:mm", Locale.getDefault()).format(cal.time)

        // Month name in the default locale, capitalized, plus ", " and the year for other years;
        // empty if no name is available.
        dayLabel =
            cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                ?.let {
                    if (cal.get(Calendar.YEAR) != currentYear) {
                        "${it.capitalize()}, ${cal.get(Calendar.YEAR)}"
                    } else {
                        it.capitalize()
                    }
                } ?: ""
    }

    companion object {
        fun create(group: Activity2, status: SessionStatus): SessionItemModel? = fromSessionGroup(group, status)

        fun fromSessionGroup(group: Activity2, status: SessionStatus): SessionItemModel? {
            // Unmarked groups show as unavailable, whatever status was passed in.
            val realStatus = if (group.isMarked()) {
                status
            } else {
                SessionStatus.UnavailableStatus
            }

            val sessions = group.fields?.sortedBy { it.order } ?: emptyList()
            // A group without sessions yields no item.
            val first = sessions.firstOrNull() ?: return null
            // The rest, still sorted, become linked items without links of their own.
            val linked = sessions - first
            val linkedItems = linked.map { fromSession(it, realStatus, emptyList()) }
            return fromSession(first, realStatus, linkedItems)
        }

        fun fromSession(
            session: ActivityDetails,
            status: SessionStatus,
            sortedLinked: List<SessionItemModel>
        ): SessionItemModel {
            val joinEarly = session.earliestJoinTime
            val location = session.descriptionBody
            val sessionStart = session.order
            val duration = session.minValue
            val remaining = session.step
            val capacity = session.maxValue
            val name = session.name
            val description = session.description
            val InstructorAvatar = session.visibility?.identifier
            val instructorName = session.visibility?.summary
            // Color.parseColor throws on an unparsable string; a null subtitle gives white.
            val color = session.subtitle?.let { Color.parseColor(it) } ?: Color.WHITE
            // Full when step is not -1 and equals maxValue, e.g. step 20 and maxValue 20; a step
            // of -1 never counts as full.
            val sessionFull: Boolean = (remaining != -1 && session.step == session.maxValue)
            val hasConcluded = session.isOutsideWindow()
            val item = SessionItemModel(
                status,
                session.slug,
                sortedLinked,
                session.id,
                session.unitId,
                session.sessionType == SessionType.webinar,
                joinEarly,
                location,
                sessionStart,
                duration,
                remaining,
                capacity,
                name,
                description,
                instructorName,
                InstructorAvatar,
                color,
                sessionFull,
                hasConcluded
            )
            // joinUrl is set after construction because it is not a constructor property, so
            // data-class equality and copy ignore it.
            item.joinUrl = session.joinUrl
            return item
        }
    }
}
