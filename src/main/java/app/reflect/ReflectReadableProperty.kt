/*
 * A property with no receiver, read through get or invoked with no arguments.
 */
package app.reflect

interface ReflectReadableProperty<out V> : ReflectProperty<V>, Function0<V> {
    fun get(): V
}
