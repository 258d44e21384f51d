/*
 * Implements DateFormatter with the system clock and one shared day/month/year, 24-hour formatter.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatterImpl : DateFormatter {
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.ROOT)
    override val currentSeconds get() = System.currentTimeMillis() / 1000L
    /**
     * Widening to Long before multiplying by 1000 keeps times above 2,147,483 seconds from
     * overflowing Int.
     */
    override fun formatTime(time: Int): String =
        dateFormat.format(Date(time.toLong() * 1000L)).toString()
}
