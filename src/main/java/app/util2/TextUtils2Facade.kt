package app.util2

import app.text.RegexMatcher

// Object facade over the top-level functions of TextUtils2.kt, as the callers write them.
object TextUtils2 {
    @JvmStatic fun base64Decode(str: String) = app.util2.base64Decode(str)
    fun matchGroup(
        str: String,
        regex: String,
        group: Int = 0,
        options: Set<RegexOption> = emptySet(),
        mode: RegexMatcher = RegexMatcher.Find,
        start: Int = 0
    ) = app.util2.matchGroup(str, regex, group, options, mode, start)

    // Java callers pass the mode by ordinal and a mask of the arguments left at their defaults
    // (bit n stands for the n-th argument counted from 0: bit 3 options, bit 4 mode, bit 5 start).
    @JvmStatic fun matchGroup(str: String, regex: String, group: Int, options: Set<RegexOption>?, mode: Int, start: Int, mask: Int) =
        app.util2.matchGroup(
            str, regex, group,
            if (mask and 8 != 0 || options == null) emptySet() else options,
            if (mask and 16 != 0) RegexMatcher.Find else RegexMatcher.values()[mode],
            if (mask and 32 != 0) 0 else start
        )
}

fun String.matchGroup(regex: String, group: Int) = matchGroup(this, regex, group)
