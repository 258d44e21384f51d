/*
 * Enumerates list and grid layouts, whose choice ViewState reads and saves.
 */
package filebrowser

enum class ViewMode {
    LIST,
    GRID
}
