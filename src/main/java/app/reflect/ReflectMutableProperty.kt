/*
 * A readable property that can be invoked with no arguments and also assigned through set.
 */
package app.reflect

interface ReflectMutableProperty<V> : ReflectReadableProperty<V>, ReflectProperty<V> {
    fun set( value: V )
}
