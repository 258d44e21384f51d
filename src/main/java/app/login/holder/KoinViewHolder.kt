/*
 * RecyclerView holder for a user account row. It exposes the row binding and, as a Koin component,
 * an ImageLoader that is resolved lazily the first time lazyUseCase is read.
 */
package app.login.holder

import androidx.recyclerview.widget.RecyclerView
import app.course.AppHelper
import com.ixnolor.android.application.databinding.ItemUserAccountBinding as AccountRowBinding
import app.ui.common.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinViewHolder(val binding: AccountRowBinding) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * The lookup passes no qualifier and no parameters, so it asks the chosen scope for the
     * unqualified ImageLoader definition.
     */
    val lazyUseCase: Lazy<ImageLoader> = AppHelper.createLazy(1) {
        val component: KoinComponent = this
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ImageLoader>(ImageLoader::class, null, null)
    }
}
