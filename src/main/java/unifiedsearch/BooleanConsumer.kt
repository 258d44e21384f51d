/*
 * Accepts a Boolean and discards it, so invoking it does nothing.
 */
package unifiedsearch

object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
