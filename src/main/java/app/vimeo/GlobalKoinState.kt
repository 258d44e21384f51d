/*
 * Downloads a video's player configuration over OkHttp and turns the JSON into a VimeoResponse.
 * fetchVideo builds and enqueues the request, and its response handler passes the body to parse.
 * The callback receives either a result or an error, on OkHttp's callback thread. The companion
 * keeps one shared instance with a default client.
 */
package app.vimeo

import app.video.VimeoResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches the player configuration of an embedded video and reads its streams and subtitles.
 */
class GlobalKoinState(private val client: OkHttpClient = OkHttpClient()) {

    /**
     * Loads [url] (sent with [referer] as its Referer, when given) on OkHttp's thread and reports
     * the parsed configuration, or the failure, to [callback].
     */
    fun fetchVideo(url: String, referer: String?, callback: (VimeoResponse?, Throwable?) -> Unit) {
        val request = Request.Builder().url(url)
        // An empty referer is treated like null, and no header is added.
        if (!referer.isNullOrEmpty())
            request.header("Referer", referer)
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                        // A missing body becomes an empty string, which JSONObject rejects with a
                        // JSONException; the callback then reports that exception as the failure.
                        parse(JSONObject(it.body?.string() ?: ""))
                    }
                } catch (e: Throwable) {
                    callback(null, e)
                    return
                }
                // The callback is called outside the try, so an exception thrown by the callback
                // itself is not caught and reported as a second, failed result.
                callback(result, null)
            }
        })
    }

    /** Reads request.files.progressive (quality -> url) and request.text_tracks. */
    fun parse(config: JSONObject): VimeoResponse {
        val request = config.optJSONObject("request")
        val streams = LinkedHashMap<String, String>()
        val progressive = request?.optJSONObject("files")?.optJSONArray("progressive")
        for (i in 0 until (progressive?.length() ?: 0)) {
            val stream = progressive!!.optJSONObject(i) ?: continue
            val streamUrl = stream.optString("url")
            // A stream without a quality is keyed by its index, so the second entry gets the key
            // "1". A later entry with the same quality replaces the earlier URL but keeps the
            // earlier entry's position in the LinkedHashMap.
            if (streamUrl.isNotEmpty()) streams[stream.optString("quality", i.toString())] = streamUrl
        }
        val subtitles = ArrayList<Map<String, String>>()
        val tracks = request?.optJSONArray("text_tracks")
        for (i in 0 until (tracks?.length() ?: 0)) {
            val track = tracks!!.optJSONObject(i) ?: continue
            val trackUrl = track.optString("url")
            if (trackUrl.isEmpty()) continue
            subtitles += mapOf("url" to trackUrl, "lang" to track.optString("lang"), "label" to track.optString("label"))
        }
        return VimeoResponse(streams, subtitles)
    }

    companion object {
        @JvmField
        val instance = GlobalKoinState()
    }
}
