package app.stream

import io.reactivex.rxjava3.functions.Predicate

/**
 * A Kotlin predicate as an Rx [Predicate]. The id tells apart the lambda classes R8 merged into
 * one; it does not change the test.
 */
class FunctionAdapter<T : Any>(private val function: (T) -> Boolean, val id: Int) : Predicate<T> {
    override fun test(t: T): Boolean = function(t)
}
