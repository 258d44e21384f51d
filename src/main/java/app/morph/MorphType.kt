package app.morph

/**
 * The looks a morphable button changes between, besides a plain label.
 */
enum class MorphType {
    /** The button as laid out, ready to be tapped. */
    DEFAULT,

    /** The button while its action runs. */
    PROGRESS
}
