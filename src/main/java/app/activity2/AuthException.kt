/*
 * Sealed, so a when over AuthException covers only the generic and wrapped-Throwable cases.
 */
package app.activity2

sealed class AuthException : Throwable() {
    class GenericException : AuthException()
    class WrappedException(val throwable: Throwable) : AuthException()
}
