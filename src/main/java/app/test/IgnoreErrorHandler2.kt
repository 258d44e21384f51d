/*
 * Ignores every error passed in; INSTANCE is one shared static object.
 */
package app.test

class IgnoreErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorHandler2()
    }
}
