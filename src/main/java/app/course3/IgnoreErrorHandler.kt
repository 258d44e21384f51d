/*
 * An error callback that discards every throwable, including null.
 */
package app.course3

object IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
    }
}
