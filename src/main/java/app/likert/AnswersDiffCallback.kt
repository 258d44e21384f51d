/*
 * Diffs the adapter's current per-row selections against a new array, keeping the row count
 * unchanged.
 */
package app.likert

import androidx.recyclerview.widget.DiffUtil

class AnswersDiffCallback(

    private val adapter: LikertRowsAdapter,

    private val newAnswers: Array<Int>,

    ) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.questions.size

    override fun getNewListSize() = adapter.questions.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true

    /**
     * A row counts as changed only when its old selected index differs from the new one.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =

        adapter.selectedAnswers?.getOrNull(oldItemPosition) == newAnswers.getOrNull(newItemPosition)
}
