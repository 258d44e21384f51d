/*
 * Returns an option pair's second element as a String, ignoring the index.
 */
package app.question2

internal object GapOptionValue : Function2<Pair<*, *>, Int, String> {

    override fun invoke(option: Pair<*, *>, index: Int): String {
        return option.second as String
    }
}
