package text

/**
 * Appends several parts to a StringBuilder in one call, as the generated toString methods and the
 * HTML report builder do.
 */
object StringBuilderUtils {

    /** Appends each part in order; a null part is written as "null", as StringBuilder.append does. */
    @JvmStatic
    fun appendAll(sb: StringBuilder, vararg parts: Any?) {
        for (part in parts) {
            sb.append(part)
        }
    }

    @JvmStatic
    fun append(sb: StringBuilder, vararg parts: Any?) {
        appendAll(sb, *parts)
    }

    /** Appends the parts and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, vararg parts: Any?): String {
        appendAll(sb, *parts)
        return sb.toString()
    }
}
