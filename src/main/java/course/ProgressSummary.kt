package course

/**
 * A user's course counts by progress state, as the profile statistics show them in percent. A
 * count may be missing.
 */
interface ProgressSummary {
    val completed: Int?
    val notStarted: Int?
    val inProgress: Int?
    val failed: Int?
}
