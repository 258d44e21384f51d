/*
 * Declares a course item; only answers is writable, and every field, including id, may be null.
 */
package app.lms.model

interface Item {

    val orderIndex: Int?

    val settings: CourseSettings?

    var answers: Question?

    val titleText: String?

    val type: QuestionType?

    val id: Int?

    val maxAttempts: Int?

    val content: Question?

    val label2: String?

    val correctAnswers: Question?
}
