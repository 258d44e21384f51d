/*
 * Discards any Throwable it gets; INSTANCE is the shared static instance.
 */
package app.test

class IgnoreErrorHandler1 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorHandler1()
    }
}
