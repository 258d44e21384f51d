/*
 * Declares four string conversions; only resolveUrl accepts and may return null.
 */
package text

interface StringMapper {
    fun resolveUrl(input: String?): String?
    fun stripQuery(value: String): String
    fun formatName(raw: String): String
    fun encodeName(name: String): String
}
