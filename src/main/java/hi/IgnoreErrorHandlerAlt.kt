/*
 * Error callback that accepts any Throwable and does nothing.
 */
package hi

private val IgnoreErrorHandlerAlt: (Throwable) -> Unit = {}
