package app.context

import app.search.RecentSearch

/** A recent search written to the recent-search store. */
typealias ContextMessage = RecentSearch
