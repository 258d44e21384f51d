/*
 * Accepts a (row, answer) pair only when both indices are non-negative.
 */
package app.likert

object SelectionValidPredicate : (Pair<Int, Int>) -> Boolean {

    override fun invoke(option: Pair<Int, Int>): Boolean = option.first > -1 && option.second > -1
}
