// Stand-in for fragmentviewbindingdelegate-kt (com.zhuinden.fragmentviewbindingdelegatekt), which no
// registry here serves: a property delegate that binds a fragment's view once per view lifecycle and
// forgets the binding when that view is destroyed.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundTo: LifecycleOwner? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws IllegalStateException when the fragment has no view (before onCreateView or after
        // onDestroyView).
        val viewOwner = fragment.viewLifecycleOwner
        val cached = binding
        if (cached != null && boundTo === viewOwner) {
            return cached
        }
        val viewLifecycle = viewOwner.lifecycle
        check(viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            "The view of ${fragment.javaClass.simpleName} is destroyed; its binding cannot be used."
        }
        val created = viewBindingFactory(fragment.requireView())
        binding = created
        boundTo = viewOwner
        viewLifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) {
                    return
                }
                source.lifecycle.removeObserver(this)
                if (boundTo === source) {
                    binding = null
                    boundTo = null
                }
            }
        })
        return created
    }
}

/** `val binding by viewBinding(XBinding::bind)` in a fragment. */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
