/*
 * A no-op handler taking Unit; invoking it has no effect.
 */
package app.fileviewer

internal object IgnoreUnitHandler: (Unit) -> Unit { override fun invoke(it: Unit) {} }
