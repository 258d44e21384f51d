package app.lms.model

/**
 * One prerequisite of a course: the course that must be completed, and the rule set (position)
 * it belongs to. Rules that share a position form one group.
 */
interface PrerequisiteRule {
    val courseId: Int?
    val position: Int?
    /** The name of the course that must be completed. */
    val courseName: String?
}
