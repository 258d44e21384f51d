package app.util2

/**
 * Cleans a page saved for offline use: drops its <base> elements, which would send the relative
 * links of the downloaded files back to the server.
 */
class OfflineHtmlCleaner : StringTransform {
    override fun transform(input: String): String = BASE_ELEMENT.replace(input, "")

    private companion object {
        val BASE_ELEMENT = Regex("<base\\b[^>]*>(\\s*</base>)?", RegexOption.IGNORE_CASE)
    }
}
