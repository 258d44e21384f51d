package app.util.delegates

import kotlin.reflect.KProperty

/**
 * Интерфейс для обозначения "только для чтения" объекта свойства, при необходимости
 * создания показ свойства с простым геттером.
 *
 * @param T the type of the object where the property is declared.
 * @param V the type of the property value.
 */
public fun interface ReadOnlyProperty<in T, out V> {
    /**
     * Return the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
