/*
 * Property delegate for a ViewGroup. It finds the view's hosting Fragment, gets that fragment's
 * ToolbarAttachment2 through Koin, and caches the first non-null result.
 */
package app.toolbar.attachment

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.util.requireFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// getValue returns null (not throws) when no Fragment exists for the View.
internal class FragmentViewModelDelegate : ReadOnlyProperty<ViewGroup, ToolbarAttachment2?> {
    /**
     * Stays null until a lookup succeeds, so each access before then repeats the fragment search.
     */
    private var viewModel: ToolbarAttachment2?

    constructor() {
        this.viewModel = null
    }

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): ToolbarAttachment2? {
        return viewModel ?: run {
            val fragment = try {
                thisRef.requireFragment()
            } catch (e: Throwable) {
                null
            }
            val newValue = fragment?.let {
                it.getViewModel<ToolbarAttachment2>()
            }
            viewModel = newValue
            newValue
        }
    }
}
