package model

/**
 * The outcome of setting the session's domain or branch; a Success carries what the domain check
 * told of the domain (null when the call gave nothing), a Failure the error, and the earlier
 * domain and branch stay stored.
 */
sealed class SessionResult {
    data class Success(val domainInfo: domain.Account? = null) : SessionResult()

    data class Failure(val error: Throwable?) : SessionResult()
}
