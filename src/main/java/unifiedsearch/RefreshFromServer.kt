package unifiedsearch

/**
 * Whether a search may ask the server: NO keeps it local, ATTEMPT searches the files only, ALLOW
 * lets the course and unit lookup use the server, FORCE does both.
 */
enum class RefreshFromServer {
    NO,
    ATTEMPT,
    ALLOW,
    FORCE
}
