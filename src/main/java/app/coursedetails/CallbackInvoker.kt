/*
 * Runs a Dismissible-returning block as a plain callback, dropping its result.
 */
package app.coursedetails

import app.ui.common.Dismissible

internal class CallbackInvoker(private val block: () -> Dismissible) : Function0<Unit> {
    override fun invoke() {
        block()
    }
}
