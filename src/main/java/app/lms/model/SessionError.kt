/*
 * Session error codes, from unknown to invalid_permissions, read through Progressive.
 */
package app.lms.model

enum class SessionError {
    unknown,
    invalid_action,
    session_full,
    session_expired,
    user_not_in_session,
    invalid_permissions
}
