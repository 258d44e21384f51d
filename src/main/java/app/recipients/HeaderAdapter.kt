/*
 * Draws the sticky section headers of the recipients list, filling each header binding from its
 * group's recipient item and setting a gradient background for some ids.
 */
package app.recipients

import app.events.RecipientItemViewModel
import app.events.RecipientsAdapter
import app.util.setTextIfPresent
import app.recorder.StickyHeaderDecoration
import com.ixnolor.android.application.R
import ui.binding.UsersSectionBinding

class HeaderAdapter(
    private val fragment: SelectRecipientsFragment,
    adapter: RecipientsAdapter,
    headerBindingFactory: () -> UsersSectionBinding
) : StickyHeaderDecoration<androidx.viewbinding.ViewBinding, Any?>(adapter, headerBindingFactory) {

    override fun bindHeader(binding: androidx.viewbinding.ViewBinding, item: Any?, groupId: Int, headerId: Int) {
        val headerBinding = binding as UsersSectionBinding
        val recipient = item as RecipientItemViewModel?
        val context = fragment.context ?: return
        // The name is resolved before the text is set so the header can show it; nothing is bound
        // while the fragment has no context.
        recipient?.resolveName(context)
        headerBinding.setTextIfPresent(recipient)
        // Headers of items with an id below -2 get a gradient background.
        headerBinding.root.background = if ((recipient?.id ?: 0) < -2) {
            // An id of -3 gets the gradient; -2, 0 or a null item (counted as 0) clears the
            // background.
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.gradient_vert_white_trans)
        } else null
    }

}
