/*
 * Identity mapper on strings, returning its input unchanged.
 */
package app.login

object StringIdentity : Function1<String, String> {

    override fun invoke(it: String): String {
        return it
    }
}
