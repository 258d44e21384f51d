/*
 * A FileSystemException subtype whose message names the file and the optional reason.
 */
package app.files2

import java.io.File

class FileOperationException(file: File, other: File? = null, reason: String? = null)
    : FileSystemException(file, null, reason)
