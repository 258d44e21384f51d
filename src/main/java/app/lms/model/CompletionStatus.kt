/*
 * Completion outcomes for QuestionResult.status: unknown, completed or failed.
 */
package app.lms.model

enum class CompletionStatus {
    unknown,
    completed,
    failed
}
