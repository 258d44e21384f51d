/*
 * A ViewPager2 adapter that builds one page per TabConfig through its factory and tracks the
 * current page fragment so its scroll events can be forwarded. While the adapter is attached to
 * its RecyclerView, a fragment-transaction callback records each fragment whose max lifecycle is
 * about to change and attaches a scroll listener to it. That listener posts the reported position
 * to selectedPageLiveData on the main thread.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter as BaseFragmentStateAdapter
import app.coursedetails.NestedScrollable
import app.course.AppHelper
import java.lang.ref.WeakReference

class TabPagerAdapter(
    fragment: Fragment,
    val tabs: List<TabConfig>
) : BaseFragmentStateAdapter(fragment) {

    /**
     * Set by the lifecycle callback; the weak reference does not keep the fragment alive.
     */
    var currentFragment: WeakReference<NestedScrollable?>? = null
    /**
     * Last scrollable found in the page created at each position, held weakly.
     */
    var fragmentCache = mutableMapOf<Int, WeakReference<NestedScrollable>>()

    /**
     * Receives positions from the current page's scroll listener, always invoked on the main
     * thread.
     */
    var selectedPageLiveData: ((Int) -> Unit)? = null
    /**
     * TabPagerBinder invokes this with the page being scrolled toward.
     */
    var fragmentLiveData: ((NestedScrollable) -> Unit)? = null

    override fun getItemCount(): Int = tabs.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Paired with unregistering on detach, so the callback is active only while attached.
        registerFragmentTransactionCallback(lifecycleCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterFragmentTransactionCallback(lifecycleCallback)
    }

    /**
     * The factory result must also be a Fragment or the cast throws; when forEachScrollable yields
     * several scrollables, the last one stays cached.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = tabs[position].factory()
        fragment.forEachScrollable { scrollable ->
            fragmentCache[position] = WeakReference(scrollable)
        }
        return fragment as Fragment
    }

    /**
     * currentFragment becomes whichever fragment was adjusted last, or holds null if that fragment
     * isn't NestedScrollable.
     */
    private val lifecycleCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentMaxLifecyclePreUpdated(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State
        ) = super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState).also {
            currentFragment = WeakReference(fragment as? NestedScrollable)
            attachScrollListener()
        }
    }

    /**
     * Does nothing when no current fragment is set or it has been collected.
     */
    fun attachScrollListener() {
        currentFragment?.get()?.addScrollListener(::onNestedFragmentScroll)
    }

    private fun onNestedFragmentScroll(position: Int) {
        AppHelper.runOnMainThread { selectedPageLiveData?.invoke(position) }
    }
}
