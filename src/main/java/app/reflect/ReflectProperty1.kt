/*
 * A property read from a receiver of type T through get, invoke or getGetter.
 */
package app.reflect

interface ReflectProperty1<in T , out V> :ReflectProperty<V> ,
    Function1<T, V>{
    fun get( receiver: T ): V

    interface Getter<in T, out V> : ReflectFunction<V>,
        Function1<T, V>
   fun getGetter(): Getter<T , V>
}
