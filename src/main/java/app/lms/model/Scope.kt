/*
 * Scope values read by Assessment.scope, including unknown.
 */
package app.lms.model

enum class Scope {
    unknown,
    all_tests_assignments,
    tests_only,
    specific_tests_assignments
}
