/*
 * Clears termsPending on the view model, but only if the weak reference still holds it.
 */
package app.screens

import java.lang.ref.WeakReference

class ResetPendingFlag(private val controllerRef: WeakReference<SessionViewModel>) : () -> Unit
{
    override fun invoke()
    {
        controllerRef.get()?.termsPending = false
    }
}
