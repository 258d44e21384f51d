package app.course.model2

/**
 * All fields are nullable, and this type enforces no relation between done and total.
 */
interface ProgressSummary {
    val total: Int?
    val done: Int?
    val label: String?
    val groupId: Int?
}
