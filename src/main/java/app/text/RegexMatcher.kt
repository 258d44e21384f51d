package app.text

// How matchGroup picks among the matches: Find reads all of them, Match stops at the first.
enum class RegexMatcher { Find, Match }
