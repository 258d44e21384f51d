/*
 * Pairs a number's digit text with its base; data class equality compares both.
 */
package app.nullability.jsr305

data class NumberWithRadix(
    val number: String,
    val radix: Int
)
