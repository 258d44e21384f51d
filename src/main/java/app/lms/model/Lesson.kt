/*
 * Declares a lesson with mostly nullable properties; count, ratio, descriptionText, order and
 * isHidden are writable, and status is set only through setStatus. Its groups and children lists
 * hold this package's Unit interface, which shadows kotlin.Unit here.
 */
package app.lms.model

interface Lesson {
    var count: Int?
    val schedule: Availability?
    val groups: List<Unit>
    val isLocked: Boolean?
    var ratio: Float?
    val settings: CourseSettings?
    val requirements: UnitType?
    var descriptionText: String?
    val sequence: Int?
    val policy: Grade?
    var order: Int?

    val footer: String?

    val statusValue: AttemptStatus?
    val notes: String?
    val details: DetailsHolder?
    val isPublished: Boolean?
    val summary: Summary?
    val description: String?
    val subtitle: String?
    val policyValue: InteractionType?
    var isHidden: Boolean
    val slug: String?
    val isFree: Boolean?
    val index: Int?
    val type: ContentType?
    val id: Int

    /**
     * Unlike most members, name is non-null, as are id and isHidden.
     */
    val name: String

    val total: Int?

    val rules: Rendered?

    val isFinal: Boolean?
    val isOptional: Boolean?
    val isMandatory: Boolean?

    val children: List<Unit>

    fun setStatus(attemptStatus: AttemptStatus?)

    val dates: Rules?

    val duration: Int?

    val limit: Int?
    val isEnabledFlag: Boolean?
    val isVisible: Boolean?
}
