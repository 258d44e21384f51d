package model

/**
 * The outcome of setting the session's domain or branch; a Failure carries the error, and the
 * earlier domain and branch stay stored.
 */
sealed class SessionResult {
    object Success : SessionResult()

    data class Failure(val error: Throwable?) : SessionResult()
}
