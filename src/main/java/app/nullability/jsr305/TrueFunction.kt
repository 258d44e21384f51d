/*
 * A single shared function object that returns true for any argument, null included.
 */
package app.nullability.jsr305

object TrueFunction : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return true
    }
}
