/*
 * Holds the character range in the page HTML of one asset URL.
 */
package app.download

data class DownloadFile(val range: IntRange) {
    override fun toString(): String = "HtmlUnitDownloaderFile(range=$range)"
}
