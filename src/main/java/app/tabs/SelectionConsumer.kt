package app.tabs

import app.likert.LikertRowsAdapter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes an answer picked in the row at [row] on to [adapter]'s selection events as
 * (row, answer index).
 */
class SelectionConsumer(private val adapter: LikertRowsAdapter, private val row: Int) : Consumer<Int> {
    override fun accept(answerIndex: Int) {
        adapter.selectionSubject.onNext(row to answerIndex)
    }
}
