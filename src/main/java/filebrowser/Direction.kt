package filebrowser

sealed class Direction {
    object Neutral : Direction()
    object Ascending : Direction()
    object Descending : Direction()


    /**
     * Neutral maps to -1, Ascending to 1, Descending to 2.
     */
    fun code(): Int = when (this) {
        Ascending -> 1
        Descending -> 2
        Neutral -> -1
    }
}
