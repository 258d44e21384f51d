package errors

/**
 * The kind of error an API call failed with. Only Timeout is worth a retry.
 */
sealed class ApiError : Throwable() {
    object Unauthorized : ApiError()
    class Http : ApiError()
    class BadRequest : ApiError()
    object NotFound : ApiError()
    class Server : ApiError()
    object Forbidden : ApiError()
    object Maintenance : ApiError()
    object Timeout : ApiError()
}
