/*
 * Represents an access outcome as one of fifteen sealed states: eleven data-free objects and four
 * data classes with optional or list payloads; exhaustive when expressions must handle each.
 */
package app.lms.model

import app.course4.AttemptLimits

sealed class AccessState {
    object AccessOpen : AccessState()
    object AccessPassed : AccessState()
    object AccessCompleted : AccessState()
    object AccessLocked : AccessState()
    object AccessUnpublished : AccessState()
    object AccessRestricted : AccessState()
    object AccessDeniedExpired : AccessState()
    data class CourseAccessPendingStart(val availability: AttemptLimits?) : AccessState()
    object AccessDeniedUnavailable : AccessState()
    data class CourseAccessExpired(val availability: AttemptLimits?) : AccessState()
    object AccessDeniedLocked : AccessState()
    object AccessDeniedHidden : AccessState()
    object AccessDeniedOther : AccessState()
    /**
     * The outer list is non-null, but each inner list may be null.
     */
    data class AccessDeniedPrerequisitesRule(val prerequisites: List<List<Progress>?>) : AccessState()
    data class AccessDeniedDelayedAvailability(val delayAvailability: Grade?) : AccessState()
}
