/*
 * A serializable data triple whose toString gives the form (a, b, c).
 */
package app.common.functional

import java.io.Serializable

public data class Triple<out A, out B, out C>(public val first: A, public val second: B, public val third: C) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
