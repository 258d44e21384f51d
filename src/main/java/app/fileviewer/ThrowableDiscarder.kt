/*
 * Swallows any throwable passed in; nothing is logged or rethrown.
 */
package app.fileviewer

internal object ThrowableDiscarder: (Throwable) -> Unit { override fun invoke(it: Throwable) {} }
