package ri

/** Something that can be switched on or off. */
interface Toggleable {
    val isEnabled: Boolean
}
