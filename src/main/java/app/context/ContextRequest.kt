package app.context

import app.search.SearchScope

/** The scope the recent-search store is queried in. */
typealias ContextRequest = SearchScope
