package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared consumers that ignore the value they get.
 */
object HttpProvider {
    /** The end of a message refresh: the repository has stored the messages already. */
    @JvmField
    val QUOTATION_10 = Consumer<Any> { }
}
