/*
 * Enumerates sort modes, whose chosen value ViewState reads and saves.
 */
package filebrowser

enum class SortMode {
    Recent,
    MostActiveEver,
    MostRecentlyActive
}
