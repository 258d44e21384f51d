package app.collections

import app.common.functional.Pair

/** Map builders over the app's own [Pair], for Java callers. */
object MapUtils {
    /** A read-only map of the pairs in order; a later pair with the same key wins. */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.associate { it.first to it.second }
}
