/*
 * On each signal, replays a deferred forced sign-out: if the flag is set, it clears it and reruns
 * handleSignedOutEvent, which sets it again unless clientTooOld.
 */
package app.screens

class PendingSignOutHandler(private val controller: SessionViewModel) : (Unit) -> Unit
{
    override fun invoke(signal: Unit)
    {
        with(controller) {
            if(state.isPendingForceSignOutHandling)
            {
                state.isPendingForceSignOutHandling = false
                handleSignedOutEvent(forceSignOutParams)
            }
        }
    }
}
