/*
 * Navigates to the terms screen with a dismiss factory holding a ResetPendingFlag, which reaches
 * the view model only through a weak reference; runCatching swallows any exception thrown during
 * navigation.
 */
package app.screens

import java.lang.ref.WeakReference
import app.router.ScreenCommand

class TermsLauncher(private val controller: SessionViewModel) : () -> Unit
{
    override fun invoke()
    {
        runCatching {
            val controllerRef = WeakReference(controller)
            val resetFlag = ResetPendingFlag(controllerRef)
            controller.router.navigate(ScreenCommand(Screen.TERMS, OnDismissScreenFactory(resetFlag)))
        }
    }
}
