/*
 * Declares course settings as read-only properties, every one nullable, so callers must choose
 * their own defaults for absent flags, scores and text. Start and end dates and the timezone are
 * plain strings with no parsing here; accessRule is a Group2, and releaseTrigger and
 * completionRule use the Trigger and ReleaseRule enums.
 */
package app.lms.model

interface CourseSettings {
    val maxAttempts: Int?
    val isCertified: Boolean?
    val minScore: Int?
    val accessRule: Group2?
    val startDate: String?
    val isOpen: Boolean?
    val releaseTrigger: Trigger?
    val endDate: String?
    val timezone: String?
    val isRequired: Boolean?
    val isFeatured: Boolean?
    val isGraded: Boolean?
    val passScore: Int?
    val isLocked: Boolean?
    val orderIndex: Int?
    val isHidden: Boolean?
    val language: String?
    val duration: Int?
    val category: String?
    val completionRule: ReleaseRule?
    val slugText: String?
    val instructor: String?
    val location: String?
    val capacity: Int?
    val isPaid: Boolean?
    val rating: Int?
    val isEnrolled: Boolean?
    val isPublic: Boolean?
    val currency: String?
    val isNew: Boolean?
    val isArchived: Boolean?
    val isDraft: Boolean?
    val isSelfPaced: Boolean?
    val isApproved: Boolean?
    val isTrial: Boolean?
    val notes: String?
    val isExpired: Boolean?
    val isSuspended: Boolean?
    val maxSize: Int?
    val name: String?
}
