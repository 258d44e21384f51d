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

    /** The AppCompatDelegate night mode of this appearance choice. */
    fun nightMode(): Int = code()

    /** The appearance choices under the names the theme screens use. */
    companion object {
        val Default: Direction get() = Neutral
        val Automatic: Direction get() = Neutral
        val Light: Direction get() = Ascending
        val Dark: Direction get() = Descending
    }
}
