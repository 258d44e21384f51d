package app.error2

/**
 * Sealed, so a when over ApiResult is exhaustive with just these two cases. Serializable, so the
 * SSO screen can keep it in its saved state.
 */
sealed class ApiResult : java.io.Serializable {
    data class Success(val tokenAndUsername: String) : ApiResult()
    /**
     * Failure carries an IntegrationErrorCode, not an ApiErrorCode.
     */
    data class Failure(val error: IntegrationErrorCode) : ApiResult()
}
