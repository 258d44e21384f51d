package app.adapters

import io.reactivex.rxjava3.functions.Function

/**
 * A Kotlin function as an Rx [Function]. The id tells apart the lambda classes R8 merged into one;
 * it does not change the result.
 */
class IndexedFunction<T : Any, R : Any>(private val function: (T) -> R, val id: Int) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
