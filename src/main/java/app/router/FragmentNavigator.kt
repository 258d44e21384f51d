/*
 * Implements the app router on top of Cicerone routers held in a tree of RouterHolder objects.
 * Each call resolves a holder through findRouter from NavigationOptions: the current holder, the
 * root holder stored for the latest activity, or a holder by id. It then forwards the command to
 * that holder's Cicerone router, sometimes creating or removing child holders first. setActivity
 * must run before any Replace-based call, because only setActivity fills routersByActivity and
 * creates and attaches the root holder. Fragments that appear are pushed to observers through
 * RouterHolder.fragmentSubject.
 */
package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.extensions.toScreen
import app.router.Router as AppRouter
import app.router.Router.NavigationOptions
import app.navigation.AppScreen
import app.navigation.FlowScreen
import app.navigation.ResultHandle
import app.router.RouterHolder.Root
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.Router
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import io.reactivex.rxjava3.core.Observable

class FragmentNavigator : AppRouter {

    /**
     * Only setActivity assigns this, each time as a new map holding just the latest activity.
     * While it is null, Replace resolves to no holder and the calls that use it do nothing.
     */
    var routersByActivity: WeakHashMap<FragmentActivity, RouterHolder>? = null

    /**
     * The listener goes on the root router. If no activity has been set, the returned handle wraps
     * null.
     */
    override fun setResultListener(key: String, listener: (Any) -> Unit): ResultHandle {
        return ScreenHandle(
            getHostRouter(NavigationOptions.Replace)?.setResultListener(key, ResultListener { listener(it) })
        )
    }

    /**
     * Throws IllegalStateException when no holder has parent.id. The callback marks the new child
     * as active and fills its host fragment. It then emits the first fragment of the child
     * navigator's manager.
     */
    override fun addChildRouter(parent: FlowScreen, childScreen: AppScreen) {
        val e = RouterHolder.findById(id = parent.id)
            ?: throw IllegalStateException("Tried to add child router '${childScreen.id}' but could not find parent router '${parent.id}'.")
        e.createChild(
            screen = childScreen,
            onRouterHolderCreated = { childRouter ->
                e.activeChild = WeakReference(childRouter)
                val host = childRouter.containerFragment.get()

                host?.let { host ->
                    // Если фрагмента хоста еще нет - добавляем
                    val childFragment = host.childFragmentManager.fragments.firstOrNull()
                    // Adding only into an empty host keeps a second fragment from being stacked in
                    // the same container when the child is added again.
                    if (childFragment == null) {
                        host.childFragmentManager.beginTransaction().apply {
                            // The screen id's name becomes the fragment tag.
                            this.add(
                                host.containerId,
                                /* Добавляем вьюшную фрагментку */
                                childScreen.creator().build() as Fragment,
                                childScreen.id.name,
                            )
                        }.commit()
                    }
                    /* Ищем фрагмент, который хотим эмитить по завершении */
                    val fragment = childRouter.navigator?.fragmentManager?.fragments?.firstOrNull()
                    // Nothing is emitted while the child navigator or its fragment manager has no
                    // fragment yet.
                    if (fragment != null) {
                        RouterHolder.fragmentSubject.onNext(WeakReference(fragment))
                    }
                }
            },
        )
    }

    /**
     * Every app screen is converted to a Cicerone screen first, because newChain takes the whole
     * array at once.
     */
    override fun newChain(screens: Array<AppScreen>, parent: NavigationOptions) {
        val ciceroneScreens = screens.map { screen ->
            screen.toScreen()
        }.toTypedArray()
        getHostRouter(parent)?.newChain(*ciceroneScreens)
    }

    /**
     * Order matters here: the old last child holder is dropped, a holder for the new screen is
     * created, the router replaces the screen, and only then is the new child activated.
     */
    override fun replaceScreen(screen: AppScreen, parent: NavigationOptions) {
        val e = findRouter(parent) ?: return
        e.removeLastChild()
        val child = e.createChild(
            screen = screen,
            onRouterHolderCreated = null,
        )
        val mvi = e.cicerone.router
        mvi.replaceScreen(screen.toScreen())
        child.activate()
    }

    override fun exit(parent: NavigationOptions) {
        val host = findRouter(parent)
        val mvi = host?.cicerone?.router

        // A flow holder other than Root keeps its first screen as the base, so it exits in place
        // only with more than 1 screen. Any other holder needs more than 0. Example: a flow holder
        // with 1 screen falls through to the parent logic below, while a plain holder with 1
        // screen calls exit().
        if ((host?.screenCount() ?: 0) > if (host?.screen is FlowScreen && host?.screen !is Root) {
                1
            } else {
                0
            }
        ) {
            mvi?.exit()
            return
        }

        val prevRouter = host?.parent?.get()

        if (prevRouter != null) {
            // Если у родителя активен не первый дочерний роутер - возвращаемся к первому
            if (prevRouter.screen is FlowScreen && (prevRouter.screen as FlowScreen).returnsToFirstChild()) {
                var activeChildRouter = prevRouter
                    .children
                    .values
                    .firstOrNull()
                    ?.get()

                if (activeChildRouter != null) {
                    val stateRouterId = prevRouter.activeChild?.get()?.screen?.id

                    if (stateRouterId != activeChildRouter.screen.id) {
                        addChildRouter(prevRouter.screen as FlowScreen, activeChildRouter.screen)
                        return
                    }
                }
            }
        }

        // Сначала гет верхний родительский router
        var root = host
        // The loop climbs while the parent is a FlowScreen and the holder has fewer than 2
        // screens. Example: a 1-screen child under a flow parent moves up to the parent. If that
        // parent's own parent is not a flow, the loop stops there.
        while (root != null) {
            if (root.parent?.get()?.screen !is FlowScreen || root.screenCount() >= 2) {
                break
            }
            root = root.parent?.get()
        }

        val parentRouter = root?.parent?.get()

        // With no holder above, the whole task is sent to the background instead of popping a
        // screen.
        if (parentRouter == null) {
            RouterHolder.activityRef.get()?.moveTaskToBack(true)
        } else {
            val mvi = root?.cicerone?.router
            mvi?.exit()
        }
    }

    override fun sendResult(key: String, bundle: Any) {
        getHostRouter(NavigationOptions.Replace)?.sendResult(key, bundle)
    }

    /**
     * hide() exposes the subject as a plain Observable, so subscribers cannot push values into it.
     */
    override fun fragmentEvents(): Observable<WeakReference<Fragment>> {
        return RouterHolder.fragmentSubject.hide()
    }

    /**
     * Only the current holder's navigator is detached.
     */
    override fun removeNavigator() {
        RouterHolder.current()?.cicerone?.getNavigatorHolder()?.removeNavigator()
    }

    /**
     * Unlike replaceScreen, no child is removed here and the new child is not activated.
     */
    override fun navigateTo(screen: AppScreen, parent: NavigationOptions) {
        val e = findRouter(parent) ?: return
        e.createChild(
            screen = screen,
        )
        val mvi = e.cicerone.router
        mvi.navigateTo(screen.toScreen())
    }

    override fun setActivity(activity: FragmentActivity, containerId: Int) {
        // The key is the activity class, so a recreated activity of the same class reuses the
        // stored root holder and its Cicerone router.
        val key = activity::class.toString()

        var routerHolder = RouterHolder.routers[key]

        RouterHolder.activityRef = WeakReference(activity)

        if (routerHolder == null) {
            val mvi = Router()
            routerHolder = Root(
                id = key,
                containerId = containerId,
            ).let { screen ->
                RouterHolder(
                    screen = screen,
                    parent = null,
                    cicerone = Cicerone.create(mvi),
                )
            }

            // For a cleared reference, get() is null, so the comparison is null == key and
            // evaluates false, which drops the reference. Live references are kept, and the new
            // holder is appended.
            RouterHolder.holderRefs = RouterHolder.holderRefs.filter { routerHolderRef ->
                if (routerHolderRef.get() == null) {
                    routerHolderRef.get()?.screen?.id?.name == key
                } else {
                    true
                }
            }.plus(
                element = WeakReference(routerHolder),
            )

            RouterHolder.routers[key] = routerHolder
        }

        val routers = WeakHashMap<FragmentActivity, RouterHolder>().apply {
            this[activity] = routerHolder
        }

        // Unregistering first stops repeated setActivity calls on the same manager from
        // registering the callbacks twice.
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            RouterHolder.lifecycleCallbacks,
        )
        // Колбэки регистрируются рекурсивно, включая вложенные фрагменты
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            RouterHolder.lifecycleCallbacks,
            true,
        )

        routerHolder.attach(
            fragmentManager = activity.supportFragmentManager,
            containerId = containerId,
        )

        // Callbacks registered just now only see later lifecycle events, so a fragment already
        // present is reported right away.
        val fragment = activity.supportFragmentManager.fragments.firstOrNull()
        if (fragment != null) {
            RouterHolder.notifyFragment(fragment)
        }

        this.routersByActivity = routers
    }

    fun findRouter(parent: NavigationOptions): RouterHolder? {
        val host = when (parent) {
            NavigationOptions.Current -> RouterHolder.current()
            // The map holds only the latest activity, so the first value is that activity's root
            // holder.
            NavigationOptions.Replace -> routersByActivity?.values?.firstOrNull()
            is NavigationOptions.ById -> RouterHolder.findById(parent.id)
        }
        return host
    }

    fun getHostRouter(parent: NavigationOptions): Router? {
        return findRouter(parent)?.cicerone?.router
    }
}
