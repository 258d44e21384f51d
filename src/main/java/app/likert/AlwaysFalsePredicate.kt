/*
 * A predicate that rejects every (row, answer) pair it receives.
 */
package app.likert

object AlwaysFalsePredicate : (Pair<Int, Int>) -> Boolean {

    override fun invoke(option: Pair<Int, Int>): Boolean = false
}
