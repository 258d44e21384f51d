/*
 * Identity function on Booleans, for use wherever a Boolean-to-Boolean mapper is expected.
 */
package app.login

object BooleanUnboxer : Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
