package app.course.units

import app.search.RecentSearch
import qj.RecentSearchDb

/**
 * The stored recent-search rows as recent searches, in the same order: the query, the scope name
 * (the row's context) and the time it was made.
 */
fun List<RecentSearchDb>.toSearchItems(): List<RecentSearch> = map { row ->
    RecentSearch().apply {
        query = row.query
        type = row.context
        createdAt = row.timestamp
    }
}
