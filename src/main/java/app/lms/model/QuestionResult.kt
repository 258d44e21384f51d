/*
 * Declares a question's result; children form a Node tree, and id, priority and timeSpent are
 * non-null.
 */
package app.lms.model

interface QuestionResult {
    val duration: Long?
    val sortOrder: Int?
    val inputType: AnswerInputType?
    val children: List<Node>
    val status: CompletionStatus?
    val id: Int
    val priority: Int
    val scoring: Holder?
    val score: Float?
    val feedback: String?
    val timeSpent: Long
}
