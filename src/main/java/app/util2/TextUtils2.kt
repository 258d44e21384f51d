/*
 * Regex group lookup and Base64 helpers that turn failures into null or an empty string.
 */
package app.util2

import android.util.Base64
import app.text.RegexMatcher

fun matchGroup(
    str: String,
    regex: String,
    group: Int,
    options: Set<RegexOption> = emptySet(),
    mode: RegexMatcher = RegexMatcher.Find,
    start: Int = 0
): String? {
    val matches = Regex(regex, options).findAll(str, start)
    // Match keeps the first match after start and Find keeps the last: pattern \d on "a1b2" with
    // group 0 gives "1" or "2".
    val match = when (mode) {
        RegexMatcher.Match -> matches.firstOrNull()
        RegexMatcher.Find -> matches.lastOrNull()
    }
    // a missing group index yields null instead of an exception
    return match?.let { runCatching { it.groups[group]?.value }.getOrNull() }
}

/**
 * Encodes the string's UTF-8 bytes; DEFAULT adds line breaks to the output.
 */
fun base64Encode(str: String) =
    runCatching {
        val bytes = str.toByteArray()
        Base64.encodeToString(bytes, Base64.DEFAULT)
    }.getOrDefault("")

/**
 * Bytes are read back as UTF-8; malformed input throws inside runCatching and yields an empty
 * string.
 */
fun base64Decode(str: String) =
    runCatching {
        val data = Base64.decode(str, Base64.DEFAULT)
        String(data)
    }.getOrDefault("")
