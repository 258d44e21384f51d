package courses

import java.text.Collator

/**
 * Orders course names the way the user's language sorts text.
 */
object NameComparator : Comparator<String> {

    /** Negative when [first] sorts before [second], 0 when they sort alike, positive otherwise. */
    @JvmStatic
    fun comparingText(first: String, second: String): Int = Collator.getInstance().compare(first, second)

    override fun compare(first: String, second: String): Int = comparingText(first, second)
}
