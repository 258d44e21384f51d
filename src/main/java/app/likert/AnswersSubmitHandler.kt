/*
 * Pushes a new selection array into the adapter and animates only the rows whose selection
 * changed.
 */
package app.likert

import androidx.recyclerview.widget.DiffUtil

class AnswersSubmitHandler(

    private val fragment: LikertScaleFragment,

    ) : (Array<Int>) -> Unit {

    override fun invoke(newAnswers: Array<Int>) {

        val adapter = fragment.adapter
        val callback = AnswersDiffCallback(adapter, newAnswers)
        // The diff is computed before the copy below because the callback reads
        // adapter.selectedAnswers as the old state. If the copy ran first, every row would compare
        // equal.
        val calculatedDiff = DiffUtil.calculateDiff(callback, true)

        adapter.selectedAnswers.also { oldAnswers ->

            newAnswers.forEachIndexed { index, newAnswer ->

                if (oldAnswers != null) {

                    if (index >= 0 && index <= oldAnswers.size - 1) {
                        oldAnswers[index] = newAnswer
                    }
                }
            }
        }

        calculatedDiff.dispatchUpdatesTo(adapter)
        fragment.adjustScrollOffset()
    }
}
