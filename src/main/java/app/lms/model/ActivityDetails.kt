package app.lms.model

/**
 * inputType here is a plain String, while sessionType and Activity2.inputType are SessionType;
 * every member except id may be null.
 */
interface ActivityDetails {
    val descriptionBody: String?
    val subtitle: String?
    val count: Int?
    val inputType: String?
    val sessionType: SessionType?

    val minValue: Int?
    val slug: String?
    val maxValue: Int?
    val position: Int?
    val label: String?

    val description: String?

    val id: Int
    val name: String?
    val hint: String?
    val step: Int?
    val isVisible: Boolean?
    val visibility: Identifiable?
    val defaultValue: Int?
    val sortOrder: Int?
    val decimals: Int?
    val limit: Int?

    /** The session's start in seconds since the epoch; a group's sessions are sorted by it. */
    val order: Int?
    /** The earliest time, in seconds since the epoch, at which a webinar can be joined. */
    val earliestJoinTime: Int?
    val unitId: Int?
    val joinUrl: String?
}
