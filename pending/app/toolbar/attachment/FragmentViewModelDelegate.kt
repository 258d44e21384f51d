package app.toolbar.attachment

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.util.requireFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// getValue returns null (not throws) when no Fragment exists for the View.
internal class FragmentViewModelDelegate : ReadOnlyProperty<ViewGroup, ViewModel?> {
    private var viewModel: ViewModel?

    constructor() {
        this.viewModel = null
    }

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): ViewModel? {
        // Only a non-null view model is cached; a null result is retried on the next access.
        return viewModel ?: run {
            // Any failure to find the fragment counts as no fragment instead of propagating.
            val fragment = try {
                thisRef.requireFragment()
            } catch (e: Throwable) {
                null
            }
            val newValue = fragment?.let {
                it.getViewModel(null, ToolbarAttachment2::class, null)
            }
            viewModel = newValue
            newValue
        }
    }
}
