/*
 * A singleton whose toString matches kotlin.Unit's; the interfaces here use it as a result that
 * carries nothing.
 */
package app.common.functional

public object Unit {
    override fun toString() = "kotlin.Unit"
}
