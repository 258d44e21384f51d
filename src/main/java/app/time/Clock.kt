package app.time

/**
 * Current time as stored in the recent-search timestamps.
 */
object Clock {
    /** Seconds since the epoch. */
    @JvmStatic
    fun now(): Int = (System.currentTimeMillis() / 1000).toInt()
}
