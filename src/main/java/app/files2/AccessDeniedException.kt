/*
 * A FileSystemException subtype carrying the file, an optional other file and a reason.
 */
package app.files2

class AccessDeniedException(file: java.io.File, other: java.io.File? = null, reason: String? = null) : FileSystemException(file, other, reason)
