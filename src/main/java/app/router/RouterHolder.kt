package app.router

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.AppScreen
import app.navigation.FlowScreen
import app.navigation.ScreenIdentifier
import com.github.terrakok.cicerone.Cicerone
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.lang.ref.WeakReference
import com.github.terrakok.cicerone.Router as CiceroneRouter

/**
 * A node of the navigation tree. The activity's [Root] and each child of a flow screen own a
 * Cicerone router and the stack of screens it shows; the screens of a stack are child holders that
 * share their owner's router. A flow screen's children are shown each in a [ContainerFragment]
 * inside the flow's fragment, one at a time.
 */
class RouterHolder(
    val screen: AppScreen,
    parent: RouterHolder?,
    val cicerone: Cicerone<CiceroneRouter>,
) {

    /** The screen of an activity's root holder, keyed by the activity class. */
    class Root(id: String, containerId: Int) :
        FlowScreen(Key(id), { AppScreen.Creator { error("The root of '$id' has no fragment") } }, containerId)

    private data class Key(override val name: String) : ScreenIdentifier

    /** The fragment manager and container that this holder's navigator commits to. */
    class Attachment(
        val fragmentManager: FragmentManager,
        val containerId: Int,
        val navigator: SafeFragmentNavigator,
    )

    val parent: WeakReference<RouterHolder>? = parent?.let { WeakReference(it) }

    /** A flow's children by screen name, or a stack owner's screens in order. */
    val children = LinkedHashMap<String, WeakReference<RouterHolder>>()

    private val owned = mutableListOf<RouterHolder>()

    var activeChild: WeakReference<RouterHolder>? = null

    var containerFragment: WeakReference<ContainerFragment> = WeakReference(null)

    var navigator: Attachment? = null

    private var fragment: WeakReference<Fragment> = WeakReference(null)

    private var pendingCallback: ((RouterHolder) -> Unit)? = null

    private val pendingChildren = mutableListOf<Pair<RouterHolder, ((RouterHolder) -> Unit)?>>()

    private var sequence = 0

    /** Whether this holder's children have routers of their own (a flow other than a root). */
    private val hostsChildren: Boolean get() = screen is FlowScreen && screen !is Root

    /** Whether this holder owns a Cicerone router rather than sharing its parent's. */
    private val ownsRouter: Boolean get() = screen is Root || parent?.get()?.hostsChildren == true

    private val containerTag: String get() = screen.id.name

    /**
     * Adds [screen] under this holder: for a flow, as a child with its own router, shown in the
     * flow's fragment ([onRouterHolderCreated] runs once its container is ready); otherwise on top
     * of this holder's stack.
     */
    fun createChild(
        screen: AppScreen,
        onRouterHolderCreated: ((RouterHolder) -> Unit)? = null,
    ): RouterHolder {
        if (!hostsChildren) {
            val child = RouterHolder(screen, this, cicerone)
            owned.add(child)
            children[screen.id.name + "#" + sequence++] = WeakReference(child)
            activeChild = WeakReference(child)
            onRouterHolderCreated?.invoke(child)
            return child
        }
        val child = children[screen.id.name]?.get()
            ?: RouterHolder(screen, this, Cicerone.create(CiceroneRouter())).also {
                owned.add(it)
                children[screen.id.name] = WeakReference(it)
            }
        val host = fragment.get()
        if (host?.view == null) {
            pendingChildren.add(child to onRouterHolderCreated)
        } else {
            showChild(host, child, onRouterHolderCreated)
        }
        return child
    }

    private fun showChild(host: Fragment, child: RouterHolder, onCreated: ((RouterHolder) -> Unit)?) {
        val manager = host.childFragmentManager
        val transaction = manager.beginTransaction()
        // Every other child's container, also one restored from an earlier holder of the flow.
        manager.fragments.filter { it is ContainerFragment && it.tag != child.containerTag }.forEach { transaction.hide(it) }
        val existing = manager.findFragmentByTag(child.containerTag)
        if (existing == null) {
            child.pendingCallback = onCreated
            transaction.add((screen as FlowScreen).containerId, ContainerFragment(), child.containerTag)
            transaction.commit()
        } else {
            transaction.show(existing)
            transaction.commit()
            onCreated?.invoke(child)
        }
    }

    fun removeLastChild() {
        val key = children.keys.lastOrNull() ?: return
        remove(children[key]?.get())
    }

    private fun remove(child: RouterHolder?) {
        if (child == null) return
        children.entries.removeAll { it.value.get() === child }
        owned.remove(child)
        if (activeChild?.get() === child) {
            activeChild = children.values.lastOrNull()?.takeIf { !hostsChildren }
        }
    }

    /** Makes this holder its parent's active child. */
    fun activate() {
        parent?.get()?.activeChild = WeakReference(this)
    }

    /** The number of screens on this holder's stack. */
    fun screenCount(): Int = if (hostsChildren) 0 else children.size

    /** Points this holder's router at [containerId] of [fragmentManager]. */
    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        val activity = activityRef.get() ?: return
        val navigator = SafeFragmentNavigator(activity, containerId, fragmentManager)
        this.navigator = Attachment(fragmentManager, containerId, navigator)
        cicerone.getNavigatorHolder().setNavigator(navigator)
        // An activity that comes back re-attaches the routers of the flows' children as well,
        // since removeNavigator detached whichever router was current.
        if (screen is Root) {
            relink(fragmentManager)
            all().filter { it !== this && it.ownsRouter }.forEach { holder ->
                holder.navigator?.let { holder.cicerone.getNavigatorHolder().setNavigator(it.navigator) }
            }
        }
    }

    /**
     * A recreated activity restores its fragments before the router is attached, so no callback
     * saw them: the holders are pointed at them, children first, and their pending children shown.
     */
    private fun relink(manager: FragmentManager) {
        manager.fragments.filter { it.isAdded }.forEach { f ->
            onFragmentCreated(f)
            relink(f.childFragmentManager)
            if (f.view != null) onViewCreated(f)
        }
    }

    private fun all(): Sequence<RouterHolder> = sequence {
        yield(this@RouterHolder)
        owned.toList().forEach { yieldAll(it.all()) }
    }

    private fun onFragmentCreated(f: Fragment) {
        val tag = f.tag ?: return
        if (f is ContainerFragment) return
        roots().flatMap { it.all() }
            .lastOrNull { it.screen.id.name == tag && it.fragment.get().let { old -> old == null || !old.isAdded || old.isRemoving } }
            ?.fragment = WeakReference(f)
    }

    private fun onViewCreated(f: Fragment) {
        if (f is ContainerFragment) {
            val holder = roots().flatMap { it.all() }.firstOrNull { it.ownsRouter && it.screen !is Root && it.containerTag == f.tag }
                ?: return
            holder.containerFragment = WeakReference(f)
            holder.attach(f.childFragmentManager, f.containerId)
            val callback = holder.pendingCallback
            holder.pendingCallback = null
            callback?.invoke(holder)
            return
        }
        val flow = roots().flatMap { it.all() }.firstOrNull { it.fragment.get() === f } ?: return
        val pending = flow.pendingChildren.toList()
        flow.pendingChildren.clear()
        pending.forEach { (child, callback) -> flow.showChild(f, child, callback) }
    }

    private fun onFragmentDestroyed(f: Fragment) {
        if (f.activity?.isChangingConfigurations == true) return
        roots().flatMap { it.all() }.forEach { holder ->
            if (f is ContainerFragment && holder.containerFragment.get() === f) {
                holder.cicerone.getNavigatorHolder().removeNavigator()
                holder.navigator = null
            }
        }
        if (f !is ContainerFragment) {
            val holder = roots().flatMap { it.all() }.firstOrNull { it.fragment.get() === f } ?: return
            holder.parent?.get()?.remove(holder)
        }
    }

    companion object {
        /** The root holders by activity class. */
        val routers = HashMap<String, RouterHolder>()

        /** References to every root holder made. */
        var holderRefs: List<WeakReference<RouterHolder>> = emptyList()

        var activityRef: WeakReference<FragmentActivity> = WeakReference(null)

        /** Each fragment that becomes current. */
        val fragmentSubject: Subject<WeakReference<Fragment>> = PublishSubject.create()

        /** Follows the fragments of the attached activity, recursively, to keep the tree in step. */
        val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                anyRoot()?.onFragmentCreated(f)
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                anyRoot()?.onViewCreated(f)
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // A flow (the tabs screen) resumes after the screen it shows, and a page or part inside a
                // screen (pager pages, sheets) or a dialog over it is not a screen: none is the current screen.
                val flow = { g: Fragment? -> roots().flatMap { it.all() }.any { it.fragment.get() === g && it.hostsChildren } }
                val parent = f.parentFragment
                if (f !is ContainerFragment && f !is DialogFragment && !flow(f) && (parent == null || parent is ContainerFragment || flow(parent))) notifyFragment(f)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                anyRoot()?.onFragmentDestroyed(f)
            }
        }

        private fun roots(): Sequence<RouterHolder> =
            (holderRefs.mapNotNull { it.get() } + routers.values).distinct().asSequence()

        private fun anyRoot(): RouterHolder? = roots().firstOrNull()

        fun findById(id: ScreenIdentifier): RouterHolder? =
            roots().flatMap { it.all() }.lastOrNull { it.screen.id.name == id.name }

        /** The holder whose router shows the stack the user is in. */
        fun current(): RouterHolder? {
            val activity = activityRef.get()
            var holder = (activity?.let { routers[it::class.toString()] } ?: roots().lastOrNull()) ?: return null
            while (true) {
                val top = holder.activeChild?.get() ?: return holder
                holder = if (top.hostsChildren) top.activeChild?.get() ?: return holder else return holder
            }
        }

        /** Sends [fragment] as the current screen; a flow's fragment (the tabs screen) is not one: the screen it shows goes instead. */
        fun notifyFragment(fragment: Fragment) {
            val flow = roots().flatMap { it.all() }.firstOrNull { it.fragment.get() === fragment && it.hostsChildren }
            val shown = if (flow == null) fragment else flow.activeChild?.get()?.navigator?.fragmentManager?.fragments?.lastOrNull() ?: return
            fragmentSubject.onNext(WeakReference(shown))
        }
    }
}
