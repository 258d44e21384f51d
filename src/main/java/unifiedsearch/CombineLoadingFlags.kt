/*
 * Merges course, unit and file loading flags into a single flag that is true when any one of them
 * is true.
 */
package unifiedsearch

object CombineLoadingFlags : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        courseLoading: Boolean,
        unitLoading: Boolean,
        fileLoading: Boolean
    ): Boolean {
        return when {
            courseLoading -> true
            unitLoading -> true
            fileLoading -> true
            else -> false
        }
    }
}
