package app.profile

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of the switch-account sheet be swiped aside to remove their account; the current
 * account cannot be swiped. The row springs back and the account goes to onAccountRemoved, which
 * asks before deleting.
 */
internal class UserAccountSwipeCallback(
    private val sheet: SwitchAccountSheet,
    context: Context,
    recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    init {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val account = sheet.getAdapter().accounts.getOrNull(viewHolder.bindingAdapterPosition)
        return if (account == null || account.isActive) 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        val account = sheet.getAdapter().accounts.getOrNull(position) ?: return
        sheet.getAdapter().notifyItemChanged(position)
        sheet.onAccountRemoved(account)
    }
}
