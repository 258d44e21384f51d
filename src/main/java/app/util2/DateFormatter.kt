/*
 * Gives the current time in seconds and formats second-based timestamps as text.
 */
package app.util2

interface DateFormatter {
    val currentSeconds: Long
    fun formatTime(time: Int): String
}
