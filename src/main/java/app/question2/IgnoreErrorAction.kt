/*
 * An error handler that discards any Throwable it receives.
 */
package app.question2

internal val ignoreErrorAction = fun(error: Throwable) {}
