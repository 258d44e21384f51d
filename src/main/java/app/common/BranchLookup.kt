package app.common

/**
 * An optional value: holds [value], or null when there is none. Streams that cannot carry null
 * emit a BranchLookup instead, and filters pass the ones whose value is not null. A lookup that
 * failed carries the [error] instead of a value, so the failure reaches subscribers as an item.
 */
data class BranchLookup<out T> @JvmOverloads constructor(
    @JvmField val value: T?,
    @JvmField val error: Throwable? = null
) {
    /**
     * The same value under the name that the branch lookups read.
     */
    @JvmField
    val branch: T? = value

    companion object {
        @JvmStatic
        fun <T> success(value: T): BranchLookup<T> = BranchLookup(value)

        @JvmStatic
        fun <T> error(error: Throwable): BranchLookup<T> = BranchLookup(null, error)
    }
}

/**
 * A BranchLookup of any value type, for the callers that cast the value themselves.
 */
typealias AnyBranchLookup = BranchLookup<*>
