package app.links

import android.webkit.MimeTypeMap

/**
 * Tells the links that name a file (a document, an image, a recording) from those that open a
 * web page, by the extension of the link's path.
 */
object Navigator {

    private val pageExtensions = setOf("htm", "html", "xhtml", "php", "asp", "aspx", "jsp")

    fun isFileUri(uri: String): Boolean {
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri)?.lowercase() ?: return false
        return extension.isNotEmpty() && extension !in pageExtensions
    }
}
