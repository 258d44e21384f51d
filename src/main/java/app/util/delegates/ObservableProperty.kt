package app.util.delegates

import kotlin.reflect.KProperty

/**
 * Доступ к свойству [value] разрешается функцией [getValue], а вносится в него функцией [setValue].
 * Действие перед изменением значения происходит в функции [beforeChange].
 *
 * @param V The type of the property.
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /**
     * The value is held per delegate instance, so thisRef is ignored and every owner sharing this
     * delegate sees one value.
     */
    private var value = initialValue
    
    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property has not been changed yet, if this callback returns `true`,
     * the change will proceed, otherwise it will be cancelled.
     * Если колбэк возвращает false, изменение свойства обрывается. */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    
    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }
    
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // A false result keeps the old value, and no error is raised.
        if (!beforeChange(property, this.value, value)) return
        this.value = value
    }
}
