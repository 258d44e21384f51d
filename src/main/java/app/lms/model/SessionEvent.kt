/*
 * Declares an event with optional id, count and RegistrationAction source.
 */
package app.lms.model

interface SessionEvent {
    val event_id: Int?
    val count: Int?
    val source: RegistrationAction?
}
