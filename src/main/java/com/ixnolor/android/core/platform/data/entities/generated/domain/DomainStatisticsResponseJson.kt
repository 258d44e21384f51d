/*
 * Holds the domain's name-to-count maps read from JSON and turns each into a list of
 * StatisticsValue for DomainStatistics. Every entry becomes a number-format value titled through
 * the titles table, with trend increase and the period of its list.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.ixnolor.android.application.R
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

    /**
     * Only the overview can come back null, when its key was absent, while week and today fall
     * back to empty lists. Overview entries carry the week period, like the week list.
     */
    override fun overviewCounts(): List<StatisticsValue>? = overview?.let { values(it, StatisticsPeriod.week) }

    override fun weekEntries(): List<StatisticsValue> = values(week.orEmpty(), StatisticsPeriod.week)

    override fun todayEntries(): List<StatisticsValue> = values(today.orEmpty(), StatisticsPeriod.day)

    /** The server sends plain counts by name, with no change against the period before; each name has its title. */
    private fun values(counts: Map<String, Double>, period: StatisticsPeriod): List<StatisticsValue> =
        counts.map { (name, count) -> StatisticsValue(titles[name], count, ValueFormat.number, StatisticsValue.Change(StatisticsTrend.increase, null, period)) }

    private companion object {
        /**
         * A name missing from this table gets a null title, since the map lookup returns null.
         */
        val titles = mapOf(
            "users" to R.string.statistics_users, "courses" to R.string.statistics_courses,
            "groups" to R.string.statistics_groups, "branches" to R.string.statistics_branches,
            "completed_courses" to R.string.statistics_completed_courses, "certificates" to R.string.statistics_certificates,
            "logins" to R.string.statistics_logins, "course_completions" to R.string.statistics_course_completions
        )
    }
}
