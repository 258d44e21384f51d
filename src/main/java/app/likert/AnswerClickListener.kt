package app.likert

import android.view.View

/**
 * Selects the answer at [position] of [adapter] and reports it on the adapter's selection events.
 */
class AnswerClickListener(
    private val adapter: LikertAnswerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val previous = adapter.selectedIndex
        adapter.selectedIndex = position
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.selectionSubject.onNext(position)
    }
}
