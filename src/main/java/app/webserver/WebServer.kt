package app.webserver

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * The local web server that serves downloaded unit content (HTML packages, SCORM) from the app's
 * files folder to the WebViews, on the loopback address only. Each request gets the file at its
 * path below that folder.
 */
class WebServer(context: Context) {

    private val root: File = context.getExternalFilesDir(null) ?: context.filesDir
    private var socket: ServerSocket? = null

    val port: Int get() = socket?.localPort ?: 0

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    @Synchronized
    fun start() {
        if (socket != null) return
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        socket = server
        thread(name = "WebServer", isDaemon = true) {
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { client.use { serve(it) } } }
            }
        }
    }

    @Synchronized
    fun stop() {
        socket?.close()
        socket = null
    }

    /** The address the unit's content is served from; the server starts if it is not running. */
    fun getServerUrl(courseId: Int, lessonId: Int): URL {
        start()
        return URL("${baseUrl}units/$courseId/$lessonId/index.html")
    }

    fun isLocalUrl(url: String): Boolean = socket != null && url.startsWith(baseUrl)

    private fun serve(client: Socket) {
        val reader = BufferedReader(InputStreamReader(client.getInputStream()))
        val requestLine = reader.readLine() ?: return
        while (!reader.readLine().isNullOrEmpty()) Unit
        val path = URLDecoder.decode((requestLine.split(" ").getOrNull(1)?.substringBefore('?') ?: "/").replace("+", "%2B"), "UTF-8")
        val file = File(root, path.trimStart('/')).let { if (it.isDirectory) File(it, "index.html") else it }
            .takeIf { it.canonicalPath.startsWith(root.canonicalPath + File.separator) }
        val out = client.getOutputStream()
        if (file == null || !file.isFile) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
        } else {
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            out.write("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nContent-Length: ${file.length()}\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n".toByteArray())
            file.inputStream().use { it.copyTo(out) }
        }
        out.flush()
    }
}
