/*
 * Login errors: unknown or an invalid password.
 */
package app.lms.model

enum class LoginError {
    unknown , invalid_password_error
}
