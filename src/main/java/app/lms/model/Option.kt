/*
 * Declares an option's text fields; DEFAULT, a Java static field via @JvmField, is 0.
 */
package app.lms.model

interface Option {
    val optionText: String?
    val valueText: String?
    val keyText: String?
    val weight: Int?
    companion object {
        @JvmField
        val DEFAULT: Int = begin()
        private fun begin(): Int {
            return 0
        }
    }
}
