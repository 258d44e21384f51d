package app.search

/**
 * The screen a recent search belongs to; its name is stored as the context of each saved search.
 */
enum class SearchScope {
    UNIFIED
}
