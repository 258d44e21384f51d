/*
 * Registration actions, unknown, register or unregister, carried as event sources.
 */
package app.lms.model

enum class RegistrationAction {
    unknown, register, unregister
}
