/*
 * Turns epoch seconds and durations into localized text, taking unit abbreviations and the "just
 * now" text from string resources. Relative times go through PrettyTime, using a locale adjusted
 * for a few language tags. Durations and remaining times are split into days, hours, minutes and
 * seconds, then shown as two or three units. Dates use a fixed numeric pattern.
 */
package app.html

import android.content.Context
import android.text.format.DateFormat
import app.ui.common.DurationFormatter
import app.util.CommonUtils
import com.ixnolor.android.application.R
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RelativeTimeFormatter(private val context: Context) : DurationFormatter {

    /**
     * Formats a given epoch time in seconds into a relative time string.
     *
     * Returns "just now" for a time less than a minute before now; otherwise the
     * text comes from PrettyTime, or is empty if formatting fails.
     *
     * @param givenTimeInSeconds Epoch time in seconds.
     * @return A human-readable relative time string.
     */
    override fun formatRelativeTime(givenTimeInSeconds: Long): String {
        val nowInMillis = System.currentTimeMillis()

        // Check if it's "just now" (less than a minute)
        val nowInSeconds = nowInMillis / 1000
        // Future times give a negative difference and also land here. For example, a time 30 s ago
        // gives 30 < 60, so "just now" is returned without using PrettyTime.
        if (nowInSeconds - givenTimeInSeconds < 60) {
            return context.getString(R.string.just_now)
        }

        // The listed language tags are replaced by Locale objects built from the strings shown;
        // every other tag keeps the default locale.
        val locale = when (Locale.getDefault().toLanguageTag()) {
            "el-GR", "el-el" -> Locale("el_gr")
            "ja-JP", "ja-ja" -> Locale("ja_jp")
            else -> Locale.getDefault()
        }

        // If building PrettyTime for that locale throws, English is used instead.
        val prettyTime = try {
            PrettyTime(locale)
        } catch (e: Throwable) {
            PrettyTime(Locale.ENGLISH)
        }
        // Seconds are scaled to milliseconds for Date, and any exception while formatting yields
        // an empty string.
        return try {
            prettyTime.format(Date(givenTimeInSeconds * 1000))
        } catch (e: Throwable) {
            ""
        }.orEmpty()
    }

    override fun formatDuration(durationInMillis: Long): String {
        // Each unit is what remains after the larger ones are removed, all truncated: 90,061,000
        // ms gives 90,061 s, which is 1 day, 25−24 = 1 hour, 1501−1440−60 = 1 minute and 1 second.
        val totalTimeInSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(durationInMillis)
        val days = TimeUnit.SECONDS.toDays(totalTimeInSeconds)
        val hours = TimeUnit.SECONDS.toHours(totalTimeInSeconds) - TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.SECONDS.toMinutes(totalTimeInSeconds) -
            TimeUnit.DAYS.toMinutes(days) -
            TimeUnit.HOURS.toMinutes(hours)
        val seconds = totalTimeInSeconds -
            TimeUnit.DAYS.toSeconds(days) -
            TimeUnit.HOURS.toSeconds(hours) -
            TimeUnit.MINUTES.toSeconds(minutes)

        val daysAbbr = context.getString(R.string.test_time_days_abbreviation)
        val hoursAbbr = context.getString(R.string.test_time_hours_abbreviation)
        val minutesAbbr = context.getString(R.string.test_time_minutes_abbreviation)
        val secondsAbbr = context.getString(R.string.test_time_seconds_abbreviation)

        // Shows at most two units, largest first, so the example above shows only days and hours.
        // Zero gives "0" with the seconds abbreviation. A negative input makes every part
        // negative, so it falls through to the empty string.
        return when {
            days > 0 && hours > 0 -> "$days$daysAbbr $hours$hoursAbbr"
            days > 0 && minutes > 0 -> "$days$daysAbbr $minutes$minutesAbbr"
            days > 0 -> "$days$daysAbbr"
            hours > 0 && minutes > 0 -> "$hours$hoursAbbr $minutes$minutesAbbr"
            hours > 0 -> "$hours$hoursAbbr"
            minutes > 0 && seconds > 0 -> "$minutes$minutesAbbr $seconds$secondsAbbr"
            minutes > 0 -> "$minutes$minutesAbbr"
            seconds >= 0 -> "$seconds$secondsAbbr"
            else -> ""
        }
    }

    override fun formatRemainingTime(timeInSeconds: Long): String {
        // Counts down from now, so a time already past gives negative parts and the empty string.
        val remainingTimeInSeconds: Long = timeInSeconds - CommonUtils.currentTimeSeconds()
        val days = TimeUnit.SECONDS.toDays(remainingTimeInSeconds)
        val hours = TimeUnit.SECONDS.toHours(remainingTimeInSeconds) - TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.SECONDS.toMinutes(remainingTimeInSeconds) -
            TimeUnit.DAYS.toMinutes(days) -
            TimeUnit.HOURS.toMinutes(hours)
        val seconds = remainingTimeInSeconds -
            TimeUnit.DAYS.toSeconds(days) -
            TimeUnit.HOURS.toSeconds(hours) -
            TimeUnit.MINUTES.toSeconds(minutes)

        val daysAbbr = context.getString(R.string.test_time_days_abbreviation)
        val hoursAbbr = context.getString(R.string.test_time_hours_abbreviation)
        val minutesAbbr = context.getString(R.string.test_time_minutes_abbreviation)
        val secondsAbbr = context.getString(R.string.test_time_seconds_abbreviation)

        return when {
            // Days with minutes is tested before days with hours, so 1 day 2 h 0 min shows days
            // and hours, while 1 day 0 h 5 min shows days and minutes.
            days > 0 && hours > 0 && minutes > 0 -> "$days$daysAbbr $hours$hoursAbbr $minutes$minutesAbbr"
            days > 0 && minutes > 0 -> "$days$daysAbbr $minutes$minutesAbbr"
            days > 0 && hours > 0 -> "$days$daysAbbr $hours$hoursAbbr"
            days > 0 -> "$days$daysAbbr"
            hours > 0 && minutes > 0 -> "$hours$hoursAbbr $minutes$minutesAbbr"
            hours > 0 -> "$hours$hoursAbbr"
            minutes > 0 && seconds > 0 -> "$minutes$minutesAbbr $seconds$secondsAbbr"
            minutes > 0 -> "$minutes$minutesAbbr"
            seconds >= 0 -> "$seconds$secondsAbbr"
            else -> ""
        }
    }

    override fun formatDate(givenTimeInSeconds: Long): String {
        // A US default locale puts the month first, and any other locale puts the day first.
        val format = if (Locale.getDefault() == Locale.US) "MM/dd/yyyy" else "dd/MM/yyyy"
        val mills = TimeUnit.SECONDS.toMillis(givenTimeInSeconds)

        return DateFormat.format(format, mills).toString()
    }
}
