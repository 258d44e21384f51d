package style

/**
 * The kind of a [StyleConfig]; the callers in the tree only carry it through a merge, so no kind
 * is named here yet.
 */
enum class StyleType
