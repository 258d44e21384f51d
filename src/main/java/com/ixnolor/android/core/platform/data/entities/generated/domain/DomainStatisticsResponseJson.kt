package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.squareup.moshi.JsonClass
import model.StatisticsTrend
import model.ValueFormat
import statistics.DomainStatistics
import statistics.StatisticsPeriod
import statistics.StatisticsValue

/** The domain's counts by name: the overview, this week's and today's. */
@JsonClass(generateAdapter = true)
class DomainStatisticsResponseJson : DomainStatistics {

    var overview: Map<String, Double>? = null

    var week: Map<String, Double>? = null

    var today: Map<String, Double>? = null

    override fun overviewCounts(): List<StatisticsValue>? = overview?.let { values(it, StatisticsPeriod.week) }

    override fun weekEntries(): List<StatisticsValue> = values(week.orEmpty(), StatisticsPeriod.week)

    override fun todayEntries(): List<StatisticsValue> = values(today.orEmpty(), StatisticsPeriod.day)

    /** The server sends plain counts, with no title and no change against the period before. */
    private fun values(counts: Map<String, Double>, period: StatisticsPeriod): List<StatisticsValue> =
        counts.values.map { StatisticsValue(null, it, ValueFormat.number, StatisticsValue.Change(StatisticsTrend.increase, null, period)) }
}
