/*
 * Extracts a video ID from a URL by trying four patterns in turn.
 */
package app.util2

class YoutubeIdExtractor {
    companion object {
        /**
         * The first non-null result wins: watch?v=abc&t=5 gives abc from the first pattern, while
         * youtu.be/abc?t=5 misses it and yields abc as group 1 of the second.
         */
        fun extractVideoId(url: String) =
            matchGroup(url, "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*", 0, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            ?: matchGroup(url, "youtu\\.be\\/([^\\&\\?\\/]+)", 1, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            ?: matchGroup(url, "/youtube\\.com\\/verify_age\\?next_url=\\/watch%3Fv%3D([^\\&\\?\\/]+)/", 0, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            ?: matchGroup(url, "\\Wvideoid=([-_\\w]*)", 0, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    }
}
