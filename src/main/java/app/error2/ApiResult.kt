package app.error2

/**
 * Sealed, so a when over ApiResult is exhaustive with just these two cases.
 */
sealed class ApiResult {
    data class Success(val tokenAndUsername: String) : ApiResult()
    /**
     * Failure carries an IntegrationErrorCode, not an ApiErrorCode.
     */
    data class Failure(val error: IntegrationErrorCode) : ApiResult()
}
