package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.AppScreen
import app.navigation.FlowScreen
import app.navigation.ResultHandle
import app.navigation.ScreenIdentifier
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference

/**
 * The app's router. FragmentNavigator implements the operations on the tree of router holders;
 * the screen commands that view models send are built on them here.
 */
interface Router {

    /** How a command is applied. */
    sealed interface Option {
        /** On top of the current stack. */
        object Push : Option

        /** In place of the current stack's screens above [screen]'s level. */
        data class PopUpTo(val screen: ScreenIdentifier) : Option
    }

    /** Which router of the tree an operation goes to. */
    sealed class NavigationOptions : Option {
        /** The activity's root router; as a navigate option, the screen replaces the whole stack. */
        object Replace : NavigationOptions()

        /** The router of the stack the user is in. */
        object Current : NavigationOptions()

        /** The router of the screen [id]. */
        data class ById(val id: ScreenIdentifier) : NavigationOptions()
    }

    enum class Transition { Default }

    sealed class Route {
        /** The first screen of the current stack. */
        object Home : Route()
    }

    fun setResultListener(key: String, listener: (Any) -> Unit): ResultHandle

    fun addChildRouter(parent: FlowScreen, childScreen: AppScreen)

    fun newChain(screens: Array<AppScreen>, parent: NavigationOptions)

    fun replaceScreen(screen: AppScreen, parent: NavigationOptions)

    fun exit(parent: NavigationOptions = NavigationOptions.Current)

    fun sendResult(key: String, bundle: Any)

    fun fragmentEvents(): Observable<WeakReference<Fragment>>

    /** Each fragment that becomes the current screen. */
    fun currentFragment(): Observable<WeakReference<Fragment>> = fragmentEvents()

    fun removeNavigator()

    fun navigateTo(screen: AppScreen, parent: NavigationOptions)

    fun setActivity(activity: FragmentActivity, containerId: Int)

    fun attach(activity: FragmentActivity, containerId: Int) = setActivity(activity, containerId)

    fun detach() = removeNavigator()

    fun navigate(command: ScreenCommand, option: Option = Option.Push) {
        navigateMultiple(command, popUp = option)
    }

    /** Shows [child] inside the screen of [container], which is shown first if it is not yet. */
    fun navigate(container: NavigationRequest, child: ScreenCommand) {
        val flow = container.toAppScreen()
        if (RouterHolder.findById(flow.id) == null) navigate(container, NavigationOptions.Replace)
        addChildRouter(flow, child.toAppScreen())
    }

    fun navigate(route: Route) {
        when (route) {
            Route.Home -> newChain(emptyArray(), NavigationOptions.Current)
        }
    }

    fun navigateMultiple(vararg commands: ScreenCommand, popUp: Option = Option.Push) {
        val screens = commands.map { it.toAppScreen() }
        when (popUp) {
            // A flow shown already (the tabs) is shown anew in its place, not a second time inside itself.
            Option.Push -> if (screens.any { it is FlowScreen && RouterHolder.findById(it.id) != null }) {
                navigateMultiple(*commands, popUp = NavigationOptions.Replace)
            } else screens.forEach { navigateTo(it, NavigationOptions.Current) }
            is Option.PopUpTo -> {
                newChain(emptyArray(), NavigationOptions.Current)
                screens.forEach { navigateTo(it, NavigationOptions.Current) }
            }
            NavigationOptions.Replace -> {
                newChain(emptyArray(), NavigationOptions.Replace)
                screens.firstOrNull()?.let { replaceScreen(it, NavigationOptions.Replace) }
                screens.drop(1).forEach { navigateTo(it, NavigationOptions.Replace) }
            }
            NavigationOptions.Current, is NavigationOptions.ById ->
                screens.forEach { navigateTo(it, popUp as NavigationOptions) }
        }
    }

    fun navigateAll(commands: Array<out ScreenCommand>, transition: Transition = Transition.Default) {
        navigateMultiple(*commands)
    }

    fun back() = exit(NavigationOptions.Current)

    /** Leaves the current screen, back to the one before it. */
    fun go() = back()

    fun goBack() = back()

    /** Drops the screens above the first one of the current stack. */
    fun clear() = newChain(emptyArray(), NavigationOptions.Current)

    fun setResult(key: String, result: Any) = sendResult(key, result)
}
