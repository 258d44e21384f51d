/*
 * Callback with no arguments that does nothing when invoked.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
