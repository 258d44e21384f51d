package statistics

/** A domain's statistics for the admin view: the overview counts, this week's and today's. */
interface DomainStatistics {
    fun overviewCounts(): List<StatisticsValue>?

    fun weekEntries(): List<StatisticsValue>

    fun todayEntries(): List<StatisticsValue>
}
