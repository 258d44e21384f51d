/*
 * Swallows each Throwable silently; INSTANCE is the static field to reuse.
 */
package app.test

class IgnoreErrorHandler3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorHandler3()
    }
}
