/*
 * A Lazy for single-threaded use only: there is no lock or volatile, so concurrent first reads may
 * run the initializer more than once.
 */
package app.common.functional

import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = EmptySampleStream

    override val value: T
        get() {
            // If the initializer throws, the marker stays in place and the next read tries again.
            if (_value === EmptySampleStream) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== EmptySampleStream) value.toString() else "Lazy value not initialized yet."
}
