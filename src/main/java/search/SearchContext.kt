package search

import app.search.SearchScope

/** The scope recent searches are kept in. */
typealias SearchContext = SearchScope
