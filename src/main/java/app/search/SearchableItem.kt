package app.search

/** A recent search as the search screen lists it. */
typealias SearchableItem = RecentSearch
