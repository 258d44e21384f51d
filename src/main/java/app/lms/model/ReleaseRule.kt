/*
 * Release rule values never, always and failed, for CourseSettings.completionRule.
 */
package app.lms.model

enum class ReleaseRule {
    never,
    always,
    failed
}
