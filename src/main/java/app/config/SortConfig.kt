package app.config

/** Which recipient lists are sorted by name before they are shown. */
data class SortConfig(
    val shouldSortUsers: Boolean,
    val shouldSortInstructors: Boolean,
)
