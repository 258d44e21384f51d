/*
 * String-backed NamedValue with value equality: two TextValues are equal when their strings match,
 * and toString returns the raw string.
 */
package app.value

class TextValue(override val value: kotlin.String) : NamedValue {
    override fun toString(): kotlin.String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
