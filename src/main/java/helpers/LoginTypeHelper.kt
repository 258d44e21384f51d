package helpers

/**
 * Helpers for enums kept as int codes: a code is the enum's ordinal plus one, and 0 stands for
 * no value.
 */
object LoginTypeHelper {

    /**
     * The ordinal of the constant with the given code.
     */
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1

    /**
     * The same as [ordinal], for the switch maps built in static initializers.
     */
    @JvmStatic
    fun ordinalOf(code: Int): Int = code - 1

    /**
     * The codes of an enum with [count] constants, in declaration order.
     */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }

    /**
     * Throws a NullPointerException when [code] stands for no value.
     */
    @JvmStatic
    fun checkStopped(code: Int) {
        if (code == 0) {
            throw NullPointerException()
        }
    }
}
