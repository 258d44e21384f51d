package app.util.delegates

import kotlin.reflect.KProperty

/**
 * Интерфейс для обозначения свойства "чтения/записи", при необходимости
 * создания показ свойства с простым геттером или сеттером.
 *
 * @param T the type of the object where the property is declared.
 * @param V the type of the property value.
 */
public interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    /**
     * Return the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public override operator fun getValue(thisRef: T, property: KProperty<*>): V
    
    /**
     * Устанавливает значение свойства для заданного объекта.
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
