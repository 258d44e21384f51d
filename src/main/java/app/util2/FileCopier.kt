/*
 * Copies src to dst, passing progress and total size to onProgress.
 */
package app.util2

import java.io.File

interface FileCopier {
    fun copy(src: File, dst: File, onProgress: (progress: Long, size: Long) -> Boolean)
}
