package search

import app.search.RecentSearch

/** A recent search read back from the store. */
typealias SearchItem = RecentSearch
