/*
 * Declares a unit that holds Items; within app.lms.model the name Unit means this interface, not
 * kotlin.Unit.
 */
package app.lms.model

interface Unit {
    val orderIndex: Int?
    val settings: CourseSettings?

    var answers: Question?
    val descriptionText: String?
    val titleText: String?
    val rules: QuestionType?
    val id: Int?
    val maxAttempts: Int?
    val content: Question?

    val label: String?

    val items: List<Item>
    val correctAnswers: Question?
}
