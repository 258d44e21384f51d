/*
 * A serializable data pair whose toString prints Pair(1, "a") as (1, a).
 */
package app.common.functional

import java.io.Serializable

public data class Pair<out A, out B>(public val first: A, public val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
