/*
 * Cicerone AppNavigator whose command application and fragment-screen commits swallow every
 * Throwable. A failed navigation gives the caller neither an error nor a signal.
 */
package app.router

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The defaults chain: the fragment manager falls back to the activity's support manager, and the
 * factory falls back to that manager's factory.
 */
class SafeFragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
) : AppNavigator(
    activity = activity,
    containerId = containerId,
    fragmentManager = fragmentManager,
    fragmentFactory = fragmentFactory,
) {

    // Ошибки навигации намеренно игнорируются
    override fun applyCommands(commands: Array<out Command>) {
        // An exception stops processing inside super, so the remaining commands of that batch are
        // not applied.
        try {
            super.applyCommands(commands)
        } catch (_: Throwable) {
        }
    }

    override fun commitNewFragmentScreen(screen: FragmentScreen, clearContainer: Boolean) {
        try {
            super.commitNewFragmentScreen(screen, clearContainer)
        } catch (_: Throwable) {
        }
    }
}
