package app.reflect

/**
 * A reflected property whose value is of type V.
 */
interface ReflectProperty<out V> : ReflectCallable<V>
