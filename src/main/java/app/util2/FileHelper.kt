package app.util2

import android.net.Uri
import java.io.File

/**
 * The queries take plain file names. getUriForFile covers the case where a File object is already
 * at hand.
 */
interface FileHelper {
    val externalDir: String
    fun exists(fileName: String): Boolean
    fun isEmpty(fileName: String): Boolean
    fun isHidden(fileName: String): Boolean
    fun isNewer(target: String, fileName: String): Boolean
    fun isReadable(fileName: String): Boolean
    fun isSameName(a: String, b: String): Boolean
    fun readPrefix(fileName: String, length: Int): String
    fun readSuffix(fileName: String, length: Int): String
    fun getUri(fileName: String): Uri
    fun getFile(fileName: String): File
    fun getUriForFile(file: File): Uri
    /**
     * Deletes the file, or the directory with everything in it, and the files of the same name
     * with an extension added (a unit's downloaded file takes its content's extension); false
     * when something stayed.
     */
    fun delete(fileName: String): Boolean = getFile(fileName).let { file ->
        (file.parentFile?.listFiles { f -> f.name.startsWith(file.name + ".") }.orEmpty().toList() + file)
            .map { it.deleteRecursively() }.all { it }
    }
}
