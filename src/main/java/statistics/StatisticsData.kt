package statistics

/** The up to three values shown on one statistics row; a slot with no value is null. */
class StatisticsData(values: List<StatisticsValue>) {
    val first: StatisticsValue? = values.getOrNull(0)
    val second: StatisticsValue? = values.getOrNull(1)
    val third: StatisticsValue? = values.getOrNull(2)
}
