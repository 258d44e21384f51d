/*
 * Four progress states; their declaration order drives ProgressStateComparator.
 */
package app.course4

enum class ProgressState {
    COMPLETED, NOT_STARTED, IN_PROGRESS, FAILED,
}
