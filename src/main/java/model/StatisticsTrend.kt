package model

/** Which way a statistics value moved against the previous period. */
enum class StatisticsTrend {
    increase,
    decrease
}
