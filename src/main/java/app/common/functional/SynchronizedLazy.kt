/*
 * A Lazy that computes its value at most once across threads by double-checked locking. A volatile
 * read comes first, then a second check under the lock. The initializer is dropped once its result
 * is stored.
 */
package app.common.functional

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = EmptySampleStream
    /**
     * With no explicit lock the instance itself is the monitor, so any outside code that
     * synchronizes on it contends with initialization.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== EmptySampleStream) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-read under the lock, because another thread may have stored the value after
                // the unlocked check.
                val _v2 = _value
                if (_v2 !== EmptySampleStream) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value keeps the marker and the initializer is
                    // kept, so the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (_value !== EmptySampleStream) value.toString() else "Lazy value not initialized yet."
}
