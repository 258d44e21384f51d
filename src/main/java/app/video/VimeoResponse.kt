package app.video

/**
 * What an embedded video's player configuration offers: the stream URLs by quality, and the
 * subtitle tracks (each with "url", "lang" and "label").
 */
data class VimeoResponse(
    val streams: Map<String, String>,
    val subtitles: List<Map<String, String>>
)
