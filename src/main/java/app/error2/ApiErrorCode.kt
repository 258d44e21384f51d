/*
 * Named API error codes, grouped as general request errors and course access errors; unknown comes
 * first, so its ordinal is zero.
 */
package app.error2

enum class ApiErrorCode {
    // api
    unknown,
    forbidden,
    client_too_old,
    security_error,
    token_expired_error,
    invalid_request_error,
    invalid_password_error,
    locked_error,
    attachment_file_type_invalid,

    // courses
    course_access_expired,
    course_access_cancelled,
    course_access_denied,
    course_not_active,
    course_access_pending_start,
    course_access_missing_prerequisites
}
