package statistics

/** The period a statistics change is measured over. */
enum class StatisticsPeriod {
    day,
    week
}
