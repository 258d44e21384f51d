package app.result

import app.error.AppException
import okhttp3.Request

/**
 * A failed API call: the error it was mapped to and the request that failed. It is thrown on to
 * the subscribers, so it is a Throwable itself, caused by the mapped error.
 */
class ApiFailure(
    @JvmField val appException: AppException,
    @JvmField val request: Request?
) : Throwable(appException)
