package app.unit

/**
 * url may be null, extraInfo defaults to empty, and metadata is mutable and starts null.
 */
data class UnitContent(
    val url: String?,
    val extraInfo: List<UnitViewability> = emptyList(),
    var metadata: Map<String, Any>? = null
)
