package app.dialog

/**
 * Where a picker dialog is anchored: the anchor view's position relative to the activity content
 * ([x], [y], in pixels) and its width.
 */
data class PickerConfig(
    val x: Int,
    val y: Int,
    val refWidth: Int
) {
    val start: Int get() = x
    val top: Int get() = y
    /** The picker card's top margin: it opens at the anchor's top. */
    val gap: Int get() = y
}
