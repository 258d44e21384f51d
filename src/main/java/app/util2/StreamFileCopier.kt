package app.util2

import java.io.File

/**
 * Copies a file in 64 KB blocks, reporting the bytes copied so far and the total after each block;
 * a false answer from the callback stops the copy there.
 */
class StreamFileCopier : FileCopier {
    override fun copy(src: File, dst: File, onProgress: (progress: Long, size: Long) -> Boolean) {
        val size = src.length()
        dst.parentFile?.mkdirs()
        src.inputStream().use { input ->
            dst.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    if (!onProgress(copied, size)) break
                }
            }
        }
    }
}
