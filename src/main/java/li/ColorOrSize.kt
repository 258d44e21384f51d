package li

/** A button value given either as a colour or as a size. */
sealed class ColorOrSize {
    /** A size in pixels, such as a corner radius. */
    class Dimension(@JvmField val pixels: Int) : ColorOrSize()
}
