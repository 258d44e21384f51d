/*
 * A named invocable that takes untyped vararg arguments and returns R.
 */
package app.reflect

interface ReflectCallable<out R> {

    fun getName(): String
    fun call(vararg parameters: Any?): R
}
