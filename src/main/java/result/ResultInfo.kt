package result

/** The server's result for a unit's attempt, as the unit list's attempt state keeps it. */
typealias ResultInfo = Any
