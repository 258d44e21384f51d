/*
 * Maps an AccessState to what an access-denied popup shows: getCount yields a drawable resource id
 * or null, formatTitle a localized message, and formatSections renders learning-path progress
 * lists as numbered text. getCount and formatTitle walk the same ordered chain of checks,
 * comparing singleton states with == and data-carrying states with is, so a new state must be
 * added to both to get both an image and a message. Strings come from the injected Context, while
 * the duration formatter is fetched from Koin only when a time-based message is built.
 */
package app.navigation

import android.content.Context
import listeners.ThreadFormatter as AccessErrorResources
import app.lms.model.AccessState
import app.lms.model.AccessState.AccessCompleted
import app.lms.model.AccessState.AccessDeniedDelayedAvailability
import app.lms.model.AccessState.AccessDeniedExpired
import app.lms.model.AccessState.AccessDeniedHidden
import app.lms.model.AccessState.AccessDeniedLocked
import app.lms.model.AccessState.AccessDeniedOther
import app.lms.model.AccessState.AccessDeniedPrerequisitesRule
import app.lms.model.AccessState.AccessLocked
import app.lms.model.AccessState.AccessOpen
import app.lms.model.AccessState.AccessPassed
import app.lms.model.AccessState.AccessRestricted
import app.lms.model.AccessState.AccessUnpublished
import app.lms.model.AccessState.CourseAccessExpired
import app.lms.model.AccessState.CourseAccessPendingStart
import app.lms.model.Progress
import app.ui.common.DurationFormatter
import app.util.CommonUtils
import com.ixnolor.android.application.R
import org.koin.core.component.KoinComponent

class AccessErrorProvider(
    private val context: Context
) : AccessErrorResources, KoinComponent {

    /**
     * Resolved from Koin on first access, so only the delayed-availability and pending-start
     * branches of formatTitle trigger the lookup.
     */
    private val durationFormatter by lazy {
        getKoin().get<DurationFormatter>()
    }

    /**
     * Returns a drawable resource id rather than a count; AccessOpen and any state not listed give
     * null, meaning no image.
     */
    override fun getCount(state: AccessState): Int? {
        return when {
            state == AccessOpen -> null
            state == AccessLocked -> R.drawable.ic_popup_mobile_unavailable
            state == AccessUnpublished -> R.drawable.ic_popup_lock_big
            state == AccessCompleted -> R.drawable.ic_popup_lock_big
            state == AccessRestricted -> R.drawable.ic_popup_error
            state == AccessPassed -> R.drawable.ic_popup_error
            state is AccessDeniedPrerequisitesRule -> R.drawable.ic_popup_lock_big
            state == AccessDeniedOther -> R.drawable.ic_popup_lock_big
            state is AccessDeniedDelayedAvailability -> R.drawable.ic_popup_lock_big
            state is CourseAccessPendingStart -> R.drawable.ic_popup_lock_big
            state is CourseAccessExpired -> R.drawable.ic_popup_lock_big
            state is AccessDeniedHidden -> R.drawable.ic_popup_lock_big
            state is AccessDeniedLocked -> R.drawable.ic_popup_lock_big
            state is AccessDeniedExpired -> R.drawable.ic_popup_lock_big
            state is AccessState.AccessDeniedUnavailable -> R.drawable.ic_popup_lock_big
            else -> null
        }
    }

    /**
     * AccessOpen and unlisted states give an empty string rather than null, so callers get a blank
     * title for them.
     */
    override fun formatTitle(state: AccessState): String {
        return when {
            state == AccessOpen -> ""
            state == AccessLocked -> context.getString(R.string.unit_error_type_not_supported_on_mobile)
            state == AccessUnpublished -> context.getString(R.string.unit_error_currently_unavailable_offline)
            state == AccessCompleted -> context.getString(R.string.unit_error_type_unavailable_offline)
            state == AccessRestricted -> context.getString(R.string.unit_error_type_course_not_found)
            state == AccessPassed -> context.getString(R.string.unit_error_type_unit_not_found)
            state is AccessDeniedPrerequisitesRule -> context.getString(R.string.unit_error_type_prerequisites_required)
            state == AccessDeniedOther -> context.getString(R.string.unit_cannot_be_viewed_sequential_rule)
            state is AccessDeniedDelayedAvailability -> {
                // Remaining wait is points minus the current time in seconds, scaled to
                // milliseconds; for example, points 1000 at a current time of 940 gives 60 s, or
                // 60000 ms. A missing delay or points value counts as 0, which always falls to the
                // offline wording below.
                val time = (state.delayAvailability?.points?.minus(CommonUtils.currentTimeSeconds()) ?: 0).toLong() * 1000  // remaining seconds in milliseconds
                // Zero or negative means the window has passed or no time is known, so no duration
                // is formatted.
                if (time > 0) {
                    context.getString(R.string.unit_error_time_restriction).format(durationFormatter.formatDuration(time))
                } else {
                    context.getString(R.string.unit_error_time_restriction_offline)
                }
            }
            // With a start time, it is formatted as a timestamp into the delayed-availability
            // message; without one, the generic course access message is used.
            state is CourseAccessPendingStart -> state.availability?.startTime
                ?.let { context.getString(R.string.error_course_delayed_availability, durationFormatter.formatTimestamp(it.toLong())) }
                ?: context.getString(R.string.error_course_access_message)
            state is CourseAccessExpired -> context.getString(R.string.error_course_access_expired)
            state is AccessDeniedHidden -> context.getString(R.string.error_course_access_message)
            state is AccessDeniedLocked -> context.getString(R.string.error_course_access_message)
            state is AccessDeniedExpired -> context.getString(R.string.error_course_access_message)
            state is AccessState.AccessDeniedUnavailable -> context.getString(R.string.error_course_access_message)
            else -> ""
        }
    }

    /**
     * Each inner list becomes a numbered block restarting at 1, and blocks are joined by a line
     * holding the localized 'or' word; for [[a, b], [c]] the result is \n1. a\n2. b\n\n<or>\n\n1.
     * c.
     */
    override fun formatSections(learningPaths: List<List<Progress>>): String {
        var text = ""
        var separator = ""
        for (section in learningPaths) {
            text += separator
            var pos = 1
            for (item in section) {
                // Prefers statusText, else the course-with-id label followed by total; an item
                // with neither is skipped and does not use up a number.
                val label = item.statusText ?: item.total?.let { context.getString(R.string.learning_path_course_with_id) + it } ?: continue
                text += "\n" + pos + ". " + label
                pos++
            }

            // Set only after the first block, so no separator precedes it; an empty section still
            // adds a separator.
            separator = "\n\n" + context.getString(R.string.learning_path_or) + '\n'
        }
        return text
    }
}
