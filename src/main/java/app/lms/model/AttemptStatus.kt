/*
 * Attempt states read by Lesson.statusValue and Notification2.action.
 */
package app.lms.model

enum class AttemptStatus {
    unknown,
    completed,
    incomplete,
    pending,
    not_attempted,
    failed
}
