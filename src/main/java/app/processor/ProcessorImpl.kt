package app.processor

import android.content.Context
import android.net.Uri
import app.config.AppConfig
import app.util2.FileHelper
import storage.LocalStore
import java.io.File

/**
 * The app's FileHelper. A file name is a path under [externalDir], the app's external files
 * directory (the internal files directory when there is no external storage); an absolute path is
 * taken as it is. URIs are file URIs of those files.
 */
class ProcessorImpl(
    private val context: Context,
    private val config: AppConfig,
    private val credentials: LocalStore
) : FileHelper {
    override val externalDir: String
        get() = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    override fun getFile(fileName: String): File =
        if (fileName.startsWith(externalDir) || File(fileName).isAbsolute) File(fileName) else File(externalDir, fileName)

    override fun exists(fileName: String): Boolean = getFile(fileName).exists()

    override fun isEmpty(fileName: String): Boolean = getFile(fileName).let { !it.exists() || it.length() == 0L }

    override fun isHidden(fileName: String): Boolean = getFile(fileName).isHidden

    /** True when [target] was modified after [fileName]. */
    override fun isNewer(target: String, fileName: String): Boolean =
        getFile(target).lastModified() > getFile(fileName).lastModified()

    override fun isReadable(fileName: String): Boolean = getFile(fileName).canRead()

    override fun isSameName(a: String, b: String): Boolean = getFile(a).name == getFile(b).name

    /** The first [length] characters of the file's text (all of it when shorter). */
    override fun readPrefix(fileName: String, length: Int): String = getFile(fileName).readText().take(length)

    /** The last [length] characters of the file's text (all of it when shorter). */
    override fun readSuffix(fileName: String, length: Int): String = getFile(fileName).readText().takeLast(length)

    override fun getUri(fileName: String): Uri = Uri.fromFile(getFile(fileName))

    override fun getUriForFile(file: File): Uri = Uri.fromFile(file)
}
