/*
 * Predicate that passes only strings with at least one character.
 */
package app.login

object NonEmptyString : Function1<String, Boolean> {

    override fun invoke(it: String): Boolean {
        return it.length > 0
    }
}
