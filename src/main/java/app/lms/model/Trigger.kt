/*
 * Trigger values always and passed, for CourseSettings.releaseTrigger.
 */
package app.lms.model

enum class Trigger {
    always,
    passed
}
