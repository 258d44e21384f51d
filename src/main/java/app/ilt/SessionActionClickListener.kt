/*
 * On click, emits the bound session item to the holder's action click stream.
 */
package app.ilt

import android.view.View

internal class SessionActionClickListener(
    val holder: SessionViewHolder,
    val item: SessionItemModel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.actionClicks.onNext(item)
    }
}
