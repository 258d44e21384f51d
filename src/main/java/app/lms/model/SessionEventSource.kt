/*
 * Repeats SessionEvent's fields and adds a success flag and Progressive payload.
 */
package app.lms.model

interface SessionEventSource {
    val isSuccessful: Boolean?
    val payload: Progressive?
    val event_id: Int?
    val count: Int?
    val source: RegistrationAction?
}
