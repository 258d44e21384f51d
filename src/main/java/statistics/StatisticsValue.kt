package statistics

import model.StatisticsTrend
import model.ValueFormat

/**
 * One typed statistics value of the admin overview: its title, its amount in [format], and its
 * change against the previous period.
 */
class StatisticsValue(
    val textRes: Int?,
    val amount: Double?,
    val format: ValueFormat,
    val change: Change
) {

    /** The trend of the value, by how many percent it changed and over which period. */
    class Change(
        val name: StatisticsTrend,
        private val percentage: Double?,
        private val period: StatisticsPeriod
    ) {
        fun percentage(): Double? = percentage

        fun period(): StatisticsPeriod = period
    }

    /** The subtitle of a value: the signed percent text, the period text and its colour. */
    class PeriodChange(val percent: String, val periodRes: Int, val colorRes: Int)
}
