package app.ui.common

/** Human-readable times for lists and messages; the times are epoch seconds unless named millis. */
interface DurationFormatter {

    fun formatRelativeTime(givenTimeInSeconds: Long): String

    fun formatDuration(durationInMillis: Long): String

    fun formatRemainingTime(timeInSeconds: Long): String

    fun formatDate(givenTimeInSeconds: Long): String

    // The names the screens call.

    fun format(givenTimeInSeconds: Long): String = formatRelativeTime(givenTimeInSeconds)

    fun format(givenTimeInSeconds: Int): String = format(givenTimeInSeconds.toLong())

    fun formatTimestamp(givenTimeInSeconds: Long): String = formatDate(givenTimeInSeconds)
}
