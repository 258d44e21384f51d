package app.unit

/**
 * url may be null, extraInfo defaults to empty, and metadata is mutable and starts null.
 */
data class UnitContent(
    val url: String?,
    val extraInfo: List<UnitViewability> = emptyList(),
    var metadata: Map<String, Any>? = null
) {
    /**
     * The form the Java callers use: bit 1 of [defaults] leaves extraInfo at its default, bit 2
     * metadata.
     */
    constructor(url: String?, extraInfo: List<UnitViewability>?, metadata: Map<String, Any>?, defaults: Int) :
        this(url, if (defaults and 2 != 0 || extraInfo == null) emptyList() else extraInfo, if (defaults and 4 != 0) null else metadata)
}
