/*
 * On click, emits the row's adapter position with its session item to the select stream.
 */
package app.ilt

import android.view.View

internal class SessionSelectClickListener(
    val holder: SessionViewHolder,
    val item: SessionItemModel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.selectClicks.onNext(holder.bindingAdapterPosition to item)
    }
}
