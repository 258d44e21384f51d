/*
 * A serializable carrier whose nested Failure wraps a Throwable; exceptionOrNull pulls that
 * Throwable out of any value that is a Failure.
 */
package app.common.functional

import java.io.Serializable

public class Result<out T> : Serializable {

    public companion object {

        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Result.Failure -> value.exception
                else -> null
            }
    }

    public class Failure(public val exception: Throwable) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, and the hash comes from the
         * exception so the two agree.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
