/*
 * Status of a session row: two variants carrying a code and message, plus upcoming, completed and
 * unavailable singletons.
 */
package app.ilt

sealed class SessionStatus {
    class CodedStatus(val code: Int, val message: String) : SessionStatus()

    class MessageStatus(val code: Int, val message: String) : SessionStatus()

    object UpcomingStatus : SessionStatus()

    object CompletedStatus : SessionStatus()

    object UnavailableStatus : SessionStatus()
}
