package app.outcome

import app.error.AppException

/**
 * The result of a call: the [value] it gave, if any, and the [error] that tells how it went
 * (AppException.Success when it went through).
 */
class Outcome<T>(@JvmField val value: T?, @JvmField val error: AppException?) {

    /** The same value, under the name the response readers use. */
    @JvmField
    val response: T? = value
}
