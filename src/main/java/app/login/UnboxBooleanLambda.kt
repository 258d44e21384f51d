/*
 * Returns the Boolean it is given, so false gives false and true gives true.
 */
package app.login

object UnboxBooleanLambda : (Boolean) -> Boolean {

    override fun invoke(inBoolean: Boolean): Boolean = inBoolean
}
