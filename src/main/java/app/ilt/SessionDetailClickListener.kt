/*
 * On click, emits the bound session item to the holder's detail click stream.
 */
package app.ilt

import android.view.View

internal class SessionDetailClickListener(
    val holder: SessionViewHolder,
    val item: SessionItemModel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.detailClicks.onNext(item)
    }
}
