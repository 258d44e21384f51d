/*
 * An IOException whose message joins the file, then " -> other" and ": reason" where each is
 * given; for example, a -> b: busy.
 */
package app.files2

open class FileSystemException(file: java.io.File, other: java.io.File? = null, reason: String? = null) : java.io.IOException(
    buildString {
        append(file.toString())
        if (other != null) {
            append(" -> $other")
        }
        if (reason != null) {
            append(": $reason")
        }
    }
)
