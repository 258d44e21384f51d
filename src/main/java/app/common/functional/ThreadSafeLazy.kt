/*
 * A Lazy that takes no lock: racing threads may each run the initializer. A compare-and-set on k
 * keeps only the first result, and every caller gets that stored value.
 */
package app.common.functional

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ThreadSafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    // Written through valueUpdater, which looks this field up by name
    @Volatile
    private var k: Any = EmptySampleStream
    @Volatile
    private var initializer: (() -> T)? = initializer

    override val value: T
        get() {
            val value = k
            if (value !== EmptySampleStream) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
            // A null initializer means another thread has already stored k, because k is set
            // before the initializer is cleared.
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // The loop ends when this thread's CAS succeeds or another thread's value is seen;
                // a losing thread throws away its own result and returns the stored one.
                while (true) {
                    if (valueUpdater.compareAndSet(this, EmptySampleStream, newValue)) {
                        initializer = null
                        return newValue
                    } else if (valueUpdater.get(this) !== EmptySampleStream) {
                        break
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return k as T
        }

    override fun toString(): String = if (k !== EmptySampleStream) value.toString() else "Lazy value not initialized yet."

    public companion object {
        /**
         * One updater serves all instances; newUpdater throws when the class loads if the named
         * field is missing, is not volatile or does not match the given type.
         */
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ThreadSafeLazy::class.java,
            Any::class.java,
            "k"
        )
    }
}
