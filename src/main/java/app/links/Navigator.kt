package app.links

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Tells the links that name a file (a document, an image, a recording) from those that open a
 * web page, by the extension of the link's path.
 */
object Navigator {

    private val pageExtensions = setOf("htm", "html", "xhtml", "php", "asp", "aspx", "jsp")

    fun isFileUri(uri: String): Boolean {
        // The path's extension: a site's bare address (https://www.example.org) has none.
        val path = Uri.parse(uri).path ?: return false
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)?.lowercase() ?: return false
        return extension.isNotEmpty() && extension !in pageExtensions
    }
}
