/*
 * A Lazy whose value is passed in already computed, so reading it does no work.
 */
package app.common.functional

import java.io.Serializable

class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun toString(): String = value.toString()
}
