/*
 * Lifecycle observer that sets a BaseAdapter on a RecyclerView when the owner resumes and clears
 * it when the owner is destroyed. Both references are weak so neither outlives its owner because
 * of this observer.
 */
package com.ixnolor.android.core.application.util.adapter

import ui.adapters.BaseAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

internal class RecyclerViewAdapterLifecycleObserver(
    private val recyclerViewRef: WeakReference<RecyclerView>,
    private val adapterRef: WeakReference<BaseAdapter<RecyclerView.ViewHolder>>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Once the RecyclerView has been collected, every event is ignored.
        val recyclerView = recyclerViewRef.get() ?: return
        when (event.targetState) {
            Lifecycle.State.RESUMED -> {
                val adapter = adapterRef.get() ?: return

                // Assigning only when the adapter differs avoids resetting an adapter that is
                // already attached.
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
