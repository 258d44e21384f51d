/*
 * Lifecycle observer that attaches a ViewPager2 fragment adapter to a RecyclerView when its owner
 * resumes and detaches it when the owner is destroyed. Both are held weakly so the observer does
 * not keep them alive.
 */
package com.ixnolor.android.core.application.util.adapter

import androidx.viewpager2.adapter.FragmentStateAdapter as AbstractFragmentStateAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

internal class FragmentStateAdapterLifecycleObserver(
    private val recyclerViewRef: WeakReference<RecyclerView>,
    private val adapterRef: WeakReference<AbstractFragmentStateAdapter>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val recyclerView = recyclerViewRef.get() ?: return
        // targetState is RESUMED only for ON_RESUME and DESTROYED only for ON_DESTROY, so every
        // other event changes nothing.
        when (event.targetState) {
            Lifecycle.State.RESUMED -> {
                // If the adapter has been collected, nothing is reattached.
                val adapter = adapterRef.get() ?: return

                if (recyclerView.adapter != adapter) {
                    recyclerView.adapter = adapter
                }
            }
            Lifecycle.State.DESTROYED -> {
                recyclerView.adapter = null
            }
            else -> Unit // nothing to do here
        }
    }

}
