package app.lms.model

/**
 * Enum class that represents the session type
 */
enum class SessionType {
    /**
     * unknown is last here, unlike the other enums in this package.
     */
    classroom, webinar, unknown
}
