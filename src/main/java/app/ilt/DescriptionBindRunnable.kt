/*
 * Renders a session's HTML description into the row's description text view when run, using the
 * lifecycle scope of the row's view tree.
 */
package app.ilt

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixnolor.android.application.databinding.ReusableIltSessionBinding as SessionItemBinding

internal class DescriptionBindRunnable(
    view: View,
    val holder: SessionViewHolder,
    val item: SessionItemModel,
    val binding: SessionItemBinding
) : Runnable {
    override fun run() {
        val descriptionView = holder.itemView.takeUnless { item.description.isNullOrBlank() }
        // Returns without rendering if the description is null or blank, or if no lifecycle owner
        // is found from the row view.
        val lifecycleOwner = descriptionView?.findViewTreeLifecycleOwner() ?: return
        holder.descriptionRenderer.value.renderHtml(
            item.description.orEmpty(),
            binding.textViewDescription,
            false,
            lifecycleOwner.lifecycleScope
        )
    }
}
