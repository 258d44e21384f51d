/*
 * Exposes an optional SessionError, used as SessionEventSource's payload.
 */
package app.lms.model

interface Progressive {
    val error: SessionError?
}
