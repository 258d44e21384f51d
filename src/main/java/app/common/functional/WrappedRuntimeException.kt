/*
 * An open RuntimeException that may carry a message and a cause.
 */
package app.common.functional

open class WrappedRuntimeException : RuntimeException {
    constructor() : super()
    constructor(s: String?, e: Throwable?) : super(s, e)
}
