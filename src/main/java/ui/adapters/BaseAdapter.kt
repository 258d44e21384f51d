package ui.adapters

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Adapter of a list shown in a fragment. When the fragment's view is destroyed, the adapter is
 * taken off the RecyclerView it is attached to, so the adapter does not keep the old view alive.
 * Both are held by weak references.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder>(fragment: Fragment) : RecyclerView.Adapter<VH>() {

    /** The fragment that shows the list; null once it is gone. */
    protected val fragmentRef = WeakReference(fragment)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val fragment = fragmentRef.get() ?: return
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        val recyclerViewRef = WeakReference(recyclerView)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    recyclerViewRef.get()?.adapter = null
                }
            }
        })
    }
}
