/*
 * Enumerates sort fields, whose chosen value ViewState reads and saves.
 */
package filebrowser

enum class SortField {
    NAME,
    DATE,
    STATUS,
    CATEGORY;


    companion object {

    }

}
