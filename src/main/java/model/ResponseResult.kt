package model

/**
 * The result of a call run with the user session: the [Success.value] it gave, or the
 * [Failure.error] it failed with.
 */
sealed class ResponseResult<out T> {
    data class Success<out T>(val value: T) : ResponseResult<T>()

    data class Failure(val error: Throwable?) : ResponseResult<Nothing>()
}
