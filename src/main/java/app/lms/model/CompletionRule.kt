/*
 * Completion rule values read by Assessment.completionRule; unknown is included.
 */
package app.lms.model

enum class CompletionRule {
    unknown,
    all_units,
    certain_units,
    unit_percentage,
    test_passed
}
