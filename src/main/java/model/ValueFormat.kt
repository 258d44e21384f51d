package model

/** How a statistics amount is shown: a plain count, or a duration given in seconds. */
enum class ValueFormat {
    number,
    time_interval_seconds
}
