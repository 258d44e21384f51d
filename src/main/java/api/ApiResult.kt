package api

/**
 * The result of an API call: the [value] it gave, if any, and the [status] of a call that did
 * not succeed.
 */
class ApiResult<T>(@JvmField val value: T?, @JvmField val status: ApiStatus?)
