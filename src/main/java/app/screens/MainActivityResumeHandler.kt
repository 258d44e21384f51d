/*
 * When signalled, clears the view model's pending force sign-out flag, but only if the activity is
 * at least resumed; otherwise the flag stays set.
 */
package app.screens

import androidx.lifecycle.Lifecycle
import com.ixnolor.android.core.application.ui.MainActivity

class MainActivityResumeHandler(private val activity: MainActivity) : (Unit) -> Unit
{
    override fun invoke(signal: Unit)
    {
        if(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            activity.viewModel.state.isPendingForceSignOutHandling = false
    }
}
