/*
 * Works like ThrowableDiscarder: the throwable is accepted and silently dropped.
 */
package app.fileviewer

internal object ThrowableIgnorer: (Throwable) -> Unit { override fun invoke(it: Throwable) {} }
