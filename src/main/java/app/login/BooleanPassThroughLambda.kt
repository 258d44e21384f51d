/*
 * Ignores the Unit and returns the Boolean unchanged, so (Unit, true) gives true.
 */
package app.login

object BooleanPassThroughLambda : (Unit, Boolean) -> Boolean {

    override fun invoke(@Suppress("UNUSED_PARAMETER") unit: Unit, value: Boolean) = value
}
